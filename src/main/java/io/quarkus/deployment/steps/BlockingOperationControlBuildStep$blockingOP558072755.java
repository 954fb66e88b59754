package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Startup task for BlockingOperationControlBuildStep.blockingOP; hands the detector stored under
 * "proxykey1" to the blocking-operation control, which RESTEasy asks on every request.
 */
public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    public BlockingOperationControlBuildStep$blockingOP558072755() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        // Three slots: the recorder, the list, and the same list seen as a List.
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] steps) {
        steps[0] = new BlockingOperationRecorder();
        // One detector, so capacity 1.
        steps[1] = new ArrayList<IOThreadDetector>(1);
        ((Collection<IOThreadDetector>) steps[1]).add((IOThreadDetector) context.getValue("proxykey1"));
        // This is the same list object, not a copy.
        steps[2] = (ArrayList<IOThreadDetector>) steps[1];
        ((BlockingOperationRecorder) steps[0]).control((List) steps[2]);
    }

}
