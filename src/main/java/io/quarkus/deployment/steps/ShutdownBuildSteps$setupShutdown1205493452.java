package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Startup task for ShutdownBuildSteps.setupShutdown; hands the graceful shutdown filter stored
 * under "proxykey94" to the shutdown recorder, which the application runs on stop.
 */
public class ShutdownBuildSteps$setupShutdown1205493452 implements StartupTask {

    public ShutdownBuildSteps$setupShutdown1205493452() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownBuildSteps.setupShutdown");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] steps) {
        // Config.ShutdownConfig is already filled, since Config loads before any task.
        steps[3] = Config.ShutdownConfig;
        steps[0] = new ShutdownRecorder((ShutdownConfig) steps[3]);
        // One listener, so capacity 1.
        steps[1] = new ArrayList<ShutdownListener>(1);
        ((Collection<ShutdownListener>) steps[1]).add((ShutdownListener) context.getValue("proxykey94"));
        // This is the same one-element list, handed on as a List.
        steps[2] = (ArrayList<ShutdownListener>) steps[1];
        ((ShutdownRecorder) steps[0]).setListeners((List) steps[2]);
    }

}
