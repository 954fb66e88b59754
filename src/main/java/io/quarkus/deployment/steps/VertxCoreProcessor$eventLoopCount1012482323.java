/*
 * Computes the number of Vert.x event-loop threads from the Vert.x configuration root and stores
 * the result in the startup context. It runs first among the runtime tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

/**
 * Startup task for VertxCoreProcessor.eventLoopCount; stores the event-loop thread count supplier
 * that openSocket reads under "proxykey26".
 */
public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    public VertxCoreProcessor$eventLoopCount1012482323() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, new Object[2]);
    }

    /**
     * Only the recorder and the config root are needed, so the step array has two slots.
     */
    public void deploy_0(StartupContext context, Object[] steps) {
        steps[0] = new VertxCoreRecorder();
        steps[1] = Config.VertxConfiguration;
        // The stored value is whatever calculateEventLoopThreads returns for the loaded
        // configuration.
        context.putValue("proxykey26", ((VertxCoreRecorder) steps[0]).calculateEventLoopThreads(
                (VertxConfiguration) steps[1]));
    }

}
