/*
 * Creates eight SecurityCheck objects and binds each one to a method of the four built-in security
 * interceptors. The recorder makes two checks of each kind (rolesAllowed, permitAll, authenticated
 * and denyAll), storing them under "proxykey53" through "proxykey60", and stores a new builder
 * under "proxykey62". Eight addMethod calls then read the builder and a check back from the
 * context and register a class name, a method name and a parameter-type array. Within each pair
 * the lower key goes to the constructor and the higher key to intercept. create runs on the
 * builder last, after all eight registrations.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

/**
 * Startup task for SecurityProcessor.gatherSecurityChecks; creates the security
 * checks and registers them for the built-in security interceptors.
 */
public class SecurityProcessor$gatherSecurityChecks364299317 implements StartupTask {

    public SecurityProcessor$gatherSecurityChecks364299317() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        // Twelve slots: the recorder in 0, slot 1 unused, and ten parameter or role arrays in 2
        // through 11.
        deploy_0(context, new Object[12]);
    }

    public void deploy_0(StartupContext context, Object[] steps) {
        steps[0] = new SecurityCheckRecorder();
        // Each rolesAllowed call gets its own one-element role array, so proxykey53 and proxykey54
        // do not share an array.
        steps[2] = new String[1];
        ((String[]) steps[2])[0] = "";

        // Each factory result is stored right away, so the later addMethod calls fetch it by key
        // rather than from a local variable.
        context.putValue("proxykey53", ((SecurityCheckRecorder) steps[0]).rolesAllowed(
                (String[]) steps[2]));
        steps[3] = new String[1];
        ((String[]) steps[3])[0] = "";

        context.putValue("proxykey54", ((SecurityCheckRecorder) steps[0]).rolesAllowed(
                (String[]) steps[3]));

        // permitAll is called twice, so the constructor and intercept of PermitAllInterceptor get
        // the results of separate calls, proxykey55 and proxykey56.
        context.putValue("proxykey55", ((SecurityCheckRecorder) steps[0]).permitAll());

        context.putValue("proxykey56", ((SecurityCheckRecorder) steps[0]).permitAll());

        // The same pattern follows for authenticated, under proxykey57 and proxykey58, and for
        // denyAll below, under proxykey59 and proxykey60.
        context.putValue("proxykey57", ((SecurityCheckRecorder) steps[0]).authenticated());

        context.putValue("proxykey58", ((SecurityCheckRecorder) steps[0]).authenticated());

        context.putValue("proxykey59", ((SecurityCheckRecorder) steps[0]).denyAll());

        context.putValue("proxykey60", ((SecurityCheckRecorder) steps[0]).denyAll());

        // builder that collects the per-method checks below
        context.putValue("proxykey62", ((SecurityCheckRecorder) steps[0]).newBuilder());
        // Parameter types are given as class names: intercept takes one
        // javax.interceptor.InvocationContext.
        steps[4] = new String[1];
        ((String[]) steps[4])[0] = "javax.interceptor.InvocationContext";

        ((SecurityCheckRecorder) steps[0]).addMethod(
                (RuntimeValue) context
                        .getValue("proxykey62"),
                "io.quarkus.security.runtime.interceptor.PermitAllInterceptor",
                "intercept", (java.lang.String[]) steps[4],
                (SecurityCheck) context.getValue("proxykey56"));
        // An empty array together with "<init>", the JVM name for a constructor, selects the
        // no-argument constructor.
        steps[5] = new String[0];

        ((SecurityCheckRecorder) steps[0]).addMethod(
                (RuntimeValue) context
                        .getValue("proxykey62"),
                "io.quarkus.security.runtime.interceptor.PermitAllInterceptor",
                "<init>", (java.lang.String[]) steps[5],
                (SecurityCheck) context.getValue("proxykey55"));
        steps[6] = new String[0];

        ((SecurityCheckRecorder) steps[0]).addMethod(
                (RuntimeValue) context
                        .getValue("proxykey62"),
                "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor",
                "<init>", (java.lang.String[]) steps[6],
                (SecurityCheck) context.getValue("proxykey57"));
        steps[7] = new String[1];
        ((String[]) steps[7])[0] = "javax.interceptor.InvocationContext";

        ((SecurityCheckRecorder) steps[0]).addMethod(
                (RuntimeValue) context
                        .getValue("proxykey62"),
                "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor",
                "intercept", (java.lang.String[]) steps[7],
                (SecurityCheck) context.getValue("proxykey58"));
        steps[8] = new String[0];

        ((SecurityCheckRecorder) steps[0]).addMethod(
                (RuntimeValue) context
                        .getValue("proxykey62"),
                "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>",
                (java.lang.String[]) steps[8],
                (SecurityCheck) context.getValue("proxykey59"));
        steps[9] = new String[1];
        ((String[]) steps[9])[0] = "javax.interceptor.InvocationContext";

        ((SecurityCheckRecorder) steps[0]).addMethod(
                (RuntimeValue) context
                        .getValue("proxykey62"),
                "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept",
                (java.lang.String[]) steps[9],
                (SecurityCheck) context.getValue("proxykey60"));
        steps[10] = new String[0];

        ((SecurityCheckRecorder) steps[0]).addMethod(
                (RuntimeValue) context
                        .getValue("proxykey62"),
                "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor",
                "<init>", (java.lang.String[]) steps[10],
                (SecurityCheck) context.getValue("proxykey53"));
        // All checks and the builder were put in the context above, so every getValue in these
        // calls finds its key; create then runs on the builder after the last addMethod.
        steps[11] = new String[1];
        ((String[]) steps[11])[0] = "javax.interceptor.InvocationContext";

        ((SecurityCheckRecorder) steps[0]).addMethod(
                (RuntimeValue) context
                        .getValue("proxykey62"),
                "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor",
                "intercept", (java.lang.String[]) steps[11],
                (SecurityCheck) context.getValue("proxykey54"));

        ((SecurityCheckRecorder) steps[0]).create(
                (RuntimeValue) context
                        .getValue("proxykey62"));
    }

}
