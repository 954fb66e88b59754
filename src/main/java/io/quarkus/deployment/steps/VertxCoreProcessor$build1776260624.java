package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Startup task for VertxCoreProcessor.build; stores the Vert.x supplier that every HTTP task reads
 * under "proxykey37".
 */
public class VertxCoreProcessor$build1776260624 implements StartupTask {

    public VertxCoreProcessor$build1776260624() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        // Four slots: the recorder, the config, the empty list, and the same list as a List.
        deploy_0(context, new Object[4]);
    }

    /**
     * This needs the shutdown context and "proxykey33". In doStart it runs right after
     * ThreadPoolSetup.createExecutor.
     */
    public void deploy_0(StartupContext context, Object[] steps) {
        steps[0] = new VertxCoreRecorder();
        // This is the same VertxConfiguration instance that the event-loop count task reads.
        steps[1] = Config.VertxConfiguration;
        // No options customizers, so the list stays empty.
        steps[2] = new ArrayList();
        // This is the same empty list object, passed on as a List.
        steps[3] = (ArrayList) steps[2];
        // Reads "proxykey33", so the executor task must have run first.
        context.putValue("proxykey37", ((VertxCoreRecorder) steps[0]).configureVertx(
                (VertxConfiguration) steps[1],
                LaunchMode.NORMAL,
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                (List) steps[3],
                (ExecutorService) context.getValue("proxykey33")));
    }

}
