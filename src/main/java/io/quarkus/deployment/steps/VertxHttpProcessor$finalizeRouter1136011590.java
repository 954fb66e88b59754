/*
 * Completes HTTP routing at startup: it builds a graceful-shutdown filter, mounts the router
 * stored under "proxykey92" onto the one under "proxykey48" at "/q/", then hands three prioritized
 * filters and many context values to VertxHttpRecorder.finalizeRouter. It reads "proxykey48",
 * "proxykey49" and "proxykey92", so the tasks that put those values must run first. "proxykey20",
 * "proxykey21", "proxykey31", "proxykey33", "proxykey37", "proxykey80" and "proxykey85" must also
 * already be in the context. The recorder is built fresh from the generated build-time and runtime
 * HTTP config.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    public VertxHttpProcessor$finalizeRouter1136011590() {
    }

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // The slot array holds 15 entries because deploy_0 writes indices up to 14.
        deploy_0(context, new Object[15]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[13] = Config.HttpBuildTimeConfig;
        slots[14] = Config.HttpConfiguration;
        slots[0] = new VertxHttpRecorder((HttpBuildTimeConfig) slots[13],
                new RuntimeValue<HttpConfiguration>((HttpConfiguration) slots[14]));
        // The filter goes into the context first because the finalizeRouter call below reads it
        // back from "proxykey94" rather than from a slot.
        context.putValue("proxykey94", ((VertxHttpRecorder) slots[0]).createGracefulShutdownHandler());
        ((VertxHttpRecorder) slots[0]).mountFrameworkRouter(((RuntimeValue) context.getValue("proxykey48")), ((RuntimeValue) context.getValue("proxykey92")), "/q/");
        // Capacity 3 matches the three filters added below.
        slots[8] = new ArrayList<Filters.SimpleFilter>(3);
        // Each filter pairs a handler from the context with a priority. They are added in the
        // order 200, 100, 300, so a filter's place in the list does not follow its priority.
        slots[2] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) slots[2]).setHandler(((io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey20")));
        ((Filters.SimpleFilter) slots[2]).setPriority(200);
        slots[3] = ((Filters.SimpleFilter) slots[2]);
        slots[4] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) slots[4]).setHandler(((io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey21")));
        ((Filters.SimpleFilter) slots[4]).setPriority(100);
        slots[5] = ((Filters.SimpleFilter) slots[4]);
        slots[6] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) slots[6]).setHandler(((io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey31")));
        ((Filters.SimpleFilter) slots[6]).setPriority(300);
        slots[7] = ((Filters.SimpleFilter) slots[6]);
        ((List<Filters.SimpleFilter>) slots[8]).add((Filters.SimpleFilter) slots[3]);
        ((List<Filters.SimpleFilter>) slots[8]).add((Filters.SimpleFilter) slots[5]);
        ((List<Filters.SimpleFilter>) slots[8]).add((Filters.SimpleFilter) slots[7]);
        slots[9] = ((List<Filters.SimpleFilter>) slots[8]);
        // The config objects and the empty Optional are staged in slots 10 to 12. They are then
        // passed to finalizeRouter together with the root path "/", LaunchMode.NORMAL, false, and
        // null.
        slots[10] = Config.LiveReloadConfig;
        slots[11] = Optional.empty();
        slots[12] = Config.ShutdownConfig;
        ((VertxHttpRecorder) slots[0]).finalizeRouter(((io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey80")), ((Consumer) context.getValue("proxykey85")), ((List) slots[9]), ((Supplier) context.getValue("proxykey37")), ((LiveReloadConfig) slots[10]), ((Optional) slots[11]), ((RuntimeValue) context.getValue("proxykey48")), ((RuntimeValue) context.getValue("proxykey49")), "/", LaunchMode.NORMAL, false, null,
                ((GracefulShutdownFilter) context.getValue("proxykey94")), (io.quarkus.runtime.shutdown.ShutdownConfig) slots[12],
                ((java.util.concurrent.Executor) context.getValue("proxykey33")));
    }

}
