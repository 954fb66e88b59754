package io.quarkus.deployment.steps;

import io.quarkus.qute.runtime.MessageBundleRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Startup task for MessageBundleProcessor.initBundleContext; stores the created
 * bundle context under "proxykey66".
 */
public class MessageBundleProcessor$initBundleContext87446725 implements StartupTask {

    public MessageBundleProcessor$initBundleContext87446725() {
    }

    @Override
    public void deploy(StartupContext context) {
        // Set before deploy_0 so that a failure inside the recorder call is reported under this
        // step name.
        context.setCurrentBuildStepName("MessageBundleProcessor.initBundleContext");
        deploy_0(context, new Object[6]);
    }

    /**
     * Slot 1 stays null; each collection is stored once and then re-read through
     * a second slot, so both indices name the same object.
     */
    public void deploy_0(StartupContext context, Object[] steps) {
        steps[0] = new MessageBundleRecorder();
        steps[2] = new HashMap<>();
        steps[3] = (HashMap) steps[2];
        steps[4] = new HashMap<>();
        steps[5] = (HashMap) steps[4];

        // The two maps start empty, so createContext receives no entries; the result is kept
        // under the "proxykey66" key.
        context.putValue("proxykey66", ((MessageBundleRecorder) steps[0]).createContext(
                (Map) steps[3],
                (Map) steps[5]));
    }

}
