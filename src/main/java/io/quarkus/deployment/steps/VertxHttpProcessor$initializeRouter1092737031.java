package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    public VertxHttpProcessor$initializeRouter1092737031() {
    }

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // 32 slots cover indices 0 to 31. The two configs sit in the top two slots, so the route
        // objects can use indices 2 to 29.
        deploy_0(context, new Object[32]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[30] = Config.HttpBuildTimeConfig;
        slots[31] = Config.HttpConfiguration;
        slots[0] = new VertxHttpRecorder((HttpBuildTimeConfig) slots[30],
                new RuntimeValue<HttpConfiguration>((HttpConfiguration) slots[31]));
        // This must come before every addRoute below, since each one reads this router back from
        // "proxykey92".
        context.putValue("proxykey92", ((VertxHttpRecorder) slots[0]).initializeRouter(((Supplier<io.vertx.core.Vertx>) context.getValue("proxykey37"))));
        // Each health route follows the same steps: a BasicRoute with a path, a new handler
        // instance, both copied into slots, then addRoute on the "proxykey92" router. All six
        // health handlers use BLOCKING, while the two final routes use NORMAL.
        slots[2] = new BasicRoute();
        ((BasicRoute) slots[2]).setPath("/health");
        slots[3] = ((BasicRoute) slots[2]);
        slots[4] = new SmallRyeHealthHandler();
        slots[5] = ((SmallRyeHealthHandler) slots[4]);
        ((VertxHttpRecorder) slots[0]).addRoute(((RuntimeValue) context.getValue("proxykey92")), (Function) slots[3], (Handler) slots[5], HandlerType.BLOCKING);
        slots[6] = new BasicRoute();
        ((BasicRoute) slots[6]).setPath("/health/live");
        slots[7] = ((BasicRoute) slots[6]);
        slots[8] = new SmallRyeLivenessHandler();
        slots[9] = ((SmallRyeLivenessHandler) slots[8]);
        ((VertxHttpRecorder) slots[0]).addRoute(((RuntimeValue) context.getValue("proxykey92")), (Function) slots[7], (Handler) slots[9], HandlerType.BLOCKING);
        slots[10] = new BasicRoute();
        ((BasicRoute) slots[10]).setPath("/health/ready");
        slots[11] = ((BasicRoute) slots[10]);
        slots[12] = new SmallRyeReadinessHandler();
        slots[13] = ((SmallRyeReadinessHandler) slots[12]);
        ((VertxHttpRecorder) slots[0]).addRoute(((RuntimeValue) context.getValue("proxykey92")), (Function) slots[11], (Handler) slots[13], HandlerType.BLOCKING);
        slots[14] = new BasicRoute();
        ((BasicRoute) slots[14]).setPath("/health/group");
        slots[15] = ((BasicRoute) slots[14]);
        slots[16] = new SmallRyeHealthGroupHandler();
        slots[17] = ((SmallRyeHealthGroupHandler) slots[16]);
        ((VertxHttpRecorder) slots[0]).addRoute(((RuntimeValue) context.getValue("proxykey92")), (Function) slots[15], (Handler) slots[17], HandlerType.BLOCKING);
        slots[18] = new BasicRoute();
        ((BasicRoute) slots[18]).setPath("/health/well");
        slots[19] = ((BasicRoute) slots[18]);
        slots[20] = new SmallRyeWellnessHandler();
        slots[21] = ((SmallRyeWellnessHandler) slots[20]);
        ((VertxHttpRecorder) slots[0]).addRoute(((RuntimeValue) context.getValue("proxykey92")), (Function) slots[19], (Handler) slots[21], HandlerType.BLOCKING);
        slots[22] = new BasicRoute();
        ((BasicRoute) slots[22]).setPath("/health/started");
        slots[23] = ((BasicRoute) slots[22]);
        slots[24] = new SmallRyeStartupHandler();
        slots[25] = ((SmallRyeStartupHandler) slots[24]);
        ((VertxHttpRecorder) slots[0]).addRoute(((RuntimeValue) context.getValue("proxykey92")), (Function) slots[23], (Handler) slots[25], HandlerType.BLOCKING);
        slots[26] = new BasicRoute();
        ((BasicRoute) slots[26]).setPath("/");
        ((BasicRoute) slots[26]).setOrder(10001);
        slots[27] = ((BasicRoute) slots[26]);
        ((VertxHttpRecorder) slots[0]).addRoute(((RuntimeValue) context.getValue("proxykey48")), (Function) slots[27], ((Handler) context.getValue("proxykey90")), HandlerType.NORMAL);
        slots[28] = new BasicRoute();
        ((BasicRoute) slots[28]).setPath("/*");
        ((BasicRoute) slots[28]).setOrder(10001);
        slots[29] = ((BasicRoute) slots[28]);
        ((VertxHttpRecorder) slots[0]).addRoute(((RuntimeValue) context.getValue("proxykey48")), (Function) slots[29], ((Handler) context.getValue("proxykey90")), HandlerType.NORMAL);
    }

}
