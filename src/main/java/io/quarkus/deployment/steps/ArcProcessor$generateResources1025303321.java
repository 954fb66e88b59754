package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Startup task for ArcProcessor.generateResources; starts the Arc container from the generated
 * bean classes and stores its bean container under "proxykey80".
 */
public class ArcProcessor$generateResources1025303321 implements StartupTask {

    public ArcProcessor$generateResources1025303321() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        // Array slots hold the recorder and the values passed between its calls.
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] steps) {
        try {
            steps[0] = new ArcRecorder();
            // This reads the shutdown context stored under its class name, so that value must
            // already be in the context.
            context.putValue("proxykey79", ((ArcRecorder) steps[0]).getContainer(
                    (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));
            // No bean container listeners are registered, so the list stays empty.
            steps[2] = new ArrayList();
            steps[3] = (ArrayList) steps[2];
            // This reads "proxykey79", which was put just above, so the two puts must stay in this
            // order.
            context.putValue("proxykey80", ((ArcRecorder) steps[0]).initBeanContainer(
                    (ArcContainer) context.getValue("proxykey79"),
                    (List) steps[3]));
        } catch (Throwable e) {
            // Any failure, checked ones included, leaves deploy unchanged. Because this runs from
            // ApplicationImpl's static block, the failure surfaces there.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the cast is unchecked and nothing
        // gets wrapped.
        throw (T) thrown;
    }

}
