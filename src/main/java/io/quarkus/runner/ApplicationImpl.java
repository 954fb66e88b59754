/*
 * Runs the startup tasks against one StartupContext shared by every task, where each task reads
 * values earlier tasks stored under string keys. The static block configures logging and loads
 * Config, then deploys the static-init tasks once when the class loads. doStart records the
 * arguments and runs the runtime tasks, and doStop closes the context. Task order matters because
 * a task reading a key must come after the task that stores it.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.deployment.steps.ArcProcessor$generateResources1025303321;
import io.quarkus.deployment.steps.BlockingOperationControlBuildStep$blockingOP558072755;
import io.quarkus.deployment.steps.HttpSecurityProcessor$setupAuthenticationMechanisms1840628556;
import io.quarkus.deployment.steps.MessageBundleProcessor$initBundleContext87446725;
import io.quarkus.deployment.steps.QuteProcessor$initialize583145651;
import io.quarkus.deployment.steps.ResteasyCommonProcessor$setupResteasyInjection131820800;
import io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$boot1866225954;
import io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$staticInit345281060;
import io.quarkus.deployment.steps.SecurityProcessor$gatherSecurityChecks364299317;
import io.quarkus.deployment.steps.ShutdownBuildSteps$setupShutdown1205493452;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.deployment.steps.VertxCoreProcessor$build1776260624;
import io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount1012482323;
import io.quarkus.deployment.steps.VertxCoreProcessor$ioThreadDetector1463825589;
import io.quarkus.deployment.steps.VertxHttpProcessor$bodyHandler1176441513;
import io.quarkus.deployment.steps.VertxHttpProcessor$cors1355075351;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter1136011590;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter1092737031;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket1866188241;
import io.quarkus.deployment.steps.VertxHttpProcessor$preinitializeRouter1141331088;
import io.quarkus.deployment.steps.VertxProcessor$build609260703;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.logging.Handler;

/**
 * The application Quarkus.run starts: static init runs the static-init tasks once, doStart the
 * runtime tasks in the order Quarkus runs the same steps, doStop closes the startup context.
 */
public class ApplicationImpl extends Application {

    /**
     * Created in the static block, before any task runs, and shared by the static-init tasks, the
     * runtime tasks and doStop.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        // Until the delayed handler has a handler, the log, a failed start included, is held back.
        InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] { InitialConfigurator.createDefaultHandler() });
        // Must come before the tasks, because they read Config's static fields.
        Config.ensureInitialized();
        STARTUP_CONTEXT = new StartupContext();
        // ioThreadDetector stores proxykey1 and the blocking-operation task reads it, so their
        // order here must stay.
        deploy(new StartupTask[] {
                new VertxCoreProcessor$ioThreadDetector1463825589(),
                new BlockingOperationControlBuildStep$blockingOP558072755(),
                new SecurityProcessor$gatherSecurityChecks364299317(),
                new MessageBundleProcessor$initBundleContext87446725(),
                new QuteProcessor$initialize583145651(),
                new ArcProcessor$generateResources1025303321(),
                new ResteasyCommonProcessor$setupResteasyInjection131820800(),
                new ResteasyStandaloneBuildStep$staticInit345281060() });
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        // Set before the runtime tasks run, so they can read the arguments from the context.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // The executor task stores proxykey33 before VertxCoreProcessor.build reads it. openSocket
        // comes last, after the router and shutdown tasks.
        deploy(new StartupTask[] {
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new VertxHttpProcessor$cors1355075351(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1840628556(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new VertxCoreProcessor$build1776260624(),
                new VertxHttpProcessor$bodyHandler1176441513(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new VertxProcessor$build609260703(),
                new ResteasyStandaloneBuildStep$boot1866225954(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new ShutdownBuildSteps$setupShutdown1205493452(),
                new VertxHttpProcessor$openSocket1866188241() });
    }

    /**
     * Runs the tasks in array order on the shared context; an exception from one task stops the
     * rest from running.
     */
    private static void deploy(StartupTask[] tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStop() {
        // Closing the context ends what the tasks registered on it.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Returns a fixed name for this application.
        return "process-svg-service";
    }

}
