/*
 * Creates the RESTEasy request handler for Vert.x and starts the recorder that serves it. The
 * recorder is built around the runtime HttpConfiguration. The handler takes two values that
 * earlier tasks stored under "proxykey37" and "proxykey33", plus a ResteasyVertxConfig with a
 * response buffer size of 8191. It is stored under "proxykey90" before start is called with the
 * shutdown context and false.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/**
 * Startup task for ResteasyStandaloneBuildStep.boot; stores the Vert.x request
 * handler under "proxykey90" and starts the recorder.
 */
public class ResteasyStandaloneBuildStep$boot1866225954 implements StartupTask {

    public ResteasyStandaloneBuildStep$boot1866225954() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] steps) {
        // This is read first because the recorder constructor on the next line wraps it in a
        // RuntimeValue.
        steps[4] = Config.HttpConfiguration;
        steps[0] = new ResteasyStandaloneRecorder(new RuntimeValue((HttpConfiguration) steps[4]));
        steps[2] = new ResteasyVertxConfig();
        ((ResteasyVertxConfig) steps[2]).responseBufferSize = 8191;
        steps[3] = (ResteasyVertxConfig) steps[2];

        // Values under proxykey37 and proxykey33 must already be in the context when this runs.
        context.putValue("proxykey90", ((ResteasyStandaloneRecorder) steps[0]).vertxRequestHandler(
                (Supplier) context.getValue("proxykey37"),
                (Executor) context.getValue("proxykey33"),
                (ResteasyVertxConfig) steps[3]));
        ((ResteasyStandaloneRecorder) steps[0])
                .start(
                        (ShutdownContext) context.getValue(
                                "io.quarkus.runtime.ShutdownContext"),
                        false);
    }

}
