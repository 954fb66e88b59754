package io.quarkus.deployment.steps;

import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task for ResteasyCommonProcessor.setupResteasyInjection; stores the
 * injector factory setup result under "proxykey87".
 */
public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {

    public ResteasyCommonProcessor$setupResteasyInjection131820800() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] steps) {
        steps[0] = new ResteasyInjectorFactoryRecorder();

        // setup() takes no arguments; its result is stored under "proxykey87", which no later task
        // reads.
        context.putValue("proxykey87", ((ResteasyInjectorFactoryRecorder) steps[0]).setup());
    }

}
