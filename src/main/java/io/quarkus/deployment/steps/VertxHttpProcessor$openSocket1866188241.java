/*
 * Starts the HTTP server at startup through VertxHttpRecorder.startServer. It uses the Vert.x
 * supplier from "proxykey37", the shared ShutdownContext, the supplier under "proxykey26" and an
 * empty list. Any Throwable from these steps leaves deploy_0 unchecked through rethrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    public VertxHttpProcessor$openSocket1866188241() {
    }

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, new Object[6]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        try {
            slots[4] = Config.HttpBuildTimeConfig;
            slots[5] = Config.HttpConfiguration;
            slots[0] = new VertxHttpRecorder((HttpBuildTimeConfig) slots[4],
                    new RuntimeValue<HttpConfiguration>((HttpConfiguration) slots[5]));
            // A new, empty list is what startServer receives as its list argument.
            slots[2] = new java.util.ArrayList();
            slots[3] = ((List) slots[2]);
            ((VertxHttpRecorder) slots[0]).startServer(((Supplier<io.vertx.core.Vertx>) context.getValue("proxykey37")), ((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), LaunchMode.NORMAL, false, true, ((Supplier) context.getValue("proxykey26")), ((List) slots[3]), false);
        } catch (Throwable e) {
            // rethrow never returns. The throw keyword only lets the catch block end without a
            // value, so e propagates as itself, not wrapped in another exception.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no type check happens at run time and the original throwable
        // leaves unchanged, keeping its own type and stack trace.
        throw (T) thrown;
    }

}
