/*
 * Builds the inputs for QuteRecorder.createContext and stores its result in the startup context
 * under "proxykey71", where later startup tasks can read it by that key. deploy names the build
 * step on the context and then runs deploy_0. deploy_0 fills a scratch array of slots: the
 * recorder goes in slot 0, then five collections, each built in one slot and aliased into the
 * next. The five values passed, in order, are a list of 21 value resolver class names, a list
 * holding "index.html", an empty list, a map from "index" to a list holding "index.html", and a
 * second empty list.
 */
package io.quarkus.deployment.steps;

import io.quarkus.qute.runtime.QuteRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Startup task for QuteProcessor.initialize; stores the created Qute context
 * under "proxykey71".
 */
public class QuteProcessor$initialize583145651 implements StartupTask {

    /**
     * Takes no arguments and sets no fields; all the work happens in deploy.
     */
    public QuteProcessor$initialize583145651() {
    }

    @Override
    public void deploy(StartupContext context) {
        // The step name is set before deploy_0 runs, so it is already in place while createContext
        // executes.
        context.setCurrentBuildStepName("QuteProcessor.initialize");
        // Fourteen slots cover indices 0 through 13; the highest index written is 13, so a smaller
        // array would throw ArrayIndexOutOfBoundsException.
        deploy_0(context, new Object[14]);
    }

    public void deploy_0(StartupContext context, Object[] steps) {
        // Slot 1 stays unused; every list below is written to one slot and read through the next.
        steps[0] = new QuteRecorder();
        // The initial capacity of 21 equals the number of names added below, so the list fills
        // without growing; adding another name still works, the list just resizes.
        steps[2] = new ArrayList<java.lang.String>(21);
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_takeLast_61a55da54cd4263e9dff1c28f2ed031026e30ccf");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.NumberTemplateExtensions_Extension_ValueResolver_mod_bd066910099671b808afec3771a44518fddd2bc9");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_getByIndex_657afe9a25009c92a9bdafe71a002284cc5c15d2");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Namespace_Extension_ValueResolver_714eea0f4c980736bde0065fe73f573487f08e3a_5");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_get_61a55da54cd4263e9dff1c28f2ed031026e30ccf");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.Object_ValueResolver");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_take_61a55da54cd4263e9dff1c28f2ed031026e30ccf");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_6");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_7");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Namespace_Extension_ValueResolver_3442496b96dd01591a8cd44b1eec1368ab728aba_2");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_map_2916869ff3e33525b6b33460e43bcf5d56e2e69c");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Extension_ValueResolver_format_20fff29d757fefef0946b2d3432680c31e8cb1e1");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_reversed_c79dcd7e0c0c2e87acbcdb6425088ca1593854ca");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_5");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Extension_ValueResolver_fmtInstance_0e0c8527d491c736ae8021d28078331a20315a36");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Extension_ValueResolver_fmtInstance_6f657fb2a556a9885d398f282d9ed1dab1b37921");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Extension_ValueResolver_format_751439945e2ab1b1668ce644124b107cc3b9867b");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Extension_ValueResolver_format_9d2fa65ff1dc33288b60815fc775a809a8f911d2");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Namespace_Extension_ValueResolver_3442496b96dd01591a8cd44b1eec1368ab728aba_3");
        ((Collection<java.lang.String>) steps[2])
                .add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_get_bc0571c57a00283edd7750dce31b35b7894dab35");
        // createContext receives slot 3 as its first argument, and it is the same list object
        // built in slot 2.
        steps[3] = (ArrayList<java.lang.String>) steps[2];
        // Capacity 1 fits the single template name; this list is the second argument.
        steps[4] = new ArrayList<java.lang.String>(1);
        ((Collection<java.lang.String>) steps[4]).add("index.html");
        steps[5] = (ArrayList<java.lang.String>) steps[4];
        // Empty list, passed third; nothing is added to it before the call.
        steps[6] = new ArrayList<java.lang.String>();
        steps[7] = (ArrayList<java.lang.String>) steps[6];
        // The map in slot 10 is created ahead of its value list in slot 8; put runs after both
        // exist, pairing the key "index" with that list, whose one element is "index.html".
        steps[10] = new HashMap<java.lang.String, java.util.List>();
        steps[8] = new ArrayList<java.lang.String>();
        ((Collection<java.lang.String>) steps[8]).add("index.html");
        steps[9] = (ArrayList<java.lang.String>) steps[8];
        ((Map<java.lang.String, java.util.List<java.lang.String>>) steps[10]).put("index",
                (ArrayList<java.lang.String>) steps[9]);
        // Slot 11 aliases the map and becomes the fourth argument.
        steps[11] = (HashMap<java.lang.String, java.util.List>) steps[10];
        // A last empty list, aliased into slot 13, is the fifth argument.
        steps[12] = new ArrayList<java.lang.String>();
        steps[13] = (ArrayList<java.lang.String>) steps[12];

        // Arguments are passed by slot in a fixed order matching createContext's parameters;
        // swapping two slots of the same type would still compile but would hand the recorder the
        // wrong collection.
        context.putValue("proxykey71", ((QuteRecorder) steps[0]).createContext(
                (List) steps[3],
                (List) steps[5],
                (List) steps[7],
                (Map) steps[11],
                (List) steps[13]));
    }

}
