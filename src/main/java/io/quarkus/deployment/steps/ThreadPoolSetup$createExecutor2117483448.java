package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Startup task for ThreadPoolSetup.createExecutor; stores the worker executor under "proxykey33"
 * for the RESTEasy handler and the router.
 */
public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    public ThreadPoolSetup$createExecutor2117483448() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        // Three slots: the executor recorder, the Vert.x core recorder, and the thread pool
        // config.
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] steps) {
        steps[2] = Config.ThreadPoolConfig;
        // Pool settings come from Config.ThreadPoolConfig, which is filled when Config loads.
        steps[0] = new ExecutorRecorder((ThreadPoolConfig) steps[2]);
        // Worker threads are made and wrapped by Vert.x core so that they carry its context.
        steps[1] = new VertxCoreRecorder();
        // The executor stored here is read back as "proxykey33" by VertxCoreProcessor.build, which
        // runs next in doStart. The launch mode is fixed to NORMAL, both here and for the thread
        // factory.
        context.putValue("proxykey33", ((ExecutorRecorder) steps[0]).setupRunTime(
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                LaunchMode.NORMAL,
                ((VertxCoreRecorder) steps[1]).createThreadFactory(LaunchMode.NORMAL),
                ((VertxCoreRecorder) steps[1]).executionContextHandler()));
    }

}
