/*
 * Builds an HttpSecurityRecorder from the runtime HTTP configuration and the build-time HTTP
 * configuration, then stores two request handlers it creates in the startup context for later
 * router tasks to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Startup task for HttpSecurityProcessor.setupAuthenticationMechanisms; stores the authentication
 * handler under "proxykey20" and the permission-check handler under "proxykey21".
 */
public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556 implements StartupTask {

    public HttpSecurityProcessor$setupAuthenticationMechanisms1840628556() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, new Object[3]);
    }

    /**
     * steps has three slots from deploy: slots 1 and 2 hold the two config roots and slot 0 the
     * recorder, which is filled last because it needs both.
     */
    public void deploy_0(StartupContext context, Object[] steps) {
        steps[1] = Config.HttpConfiguration;
        steps[2] = Config.HttpBuildTimeConfig;
        steps[0] = new HttpSecurityRecorder(new RuntimeValue((HttpConfiguration) steps[1]),
                (HttpBuildTimeConfig) steps[2]);
        // Proactive authentication: the identity is established before the request reaches its
        // handler.
        context.putValue("proxykey20", ((HttpSecurityRecorder) steps[0]).authenticationMechanismHandler(true));
        // The permission-check handler is stored separately from the authentication handler, so
        // the router tasks can place the two independently.
        context.putValue("proxykey21", ((HttpSecurityRecorder) steps[0]).permissionCheckHandler());
    }

}
