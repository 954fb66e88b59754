/*
 * Stores the Vert.x I/O-thread detector in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Startup task for VertxCoreProcessor.ioThreadDetector; stores the detector that tells Vert.x
 * event-loop threads apart under "proxykey1".
 */
public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

    public VertxCoreProcessor$ioThreadDetector1463825589() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] steps) {
        steps[0] = new VertxCoreRecorder();
        // The blocking-operation task reads this key, which is why ApplicationImpl runs this task
        // first among the static-init tasks.
        context.putValue("proxykey1", ((VertxCoreRecorder) steps[0]).detector());
    }

}
