/*
 * Assembles a QuarkusResteasyDeployment from fixed values and passes it to
 * ResteasyStandaloneRecorder.staticInit with the root path "/". deploy names the build step and
 * runs deploy_0 on a 42-slot scratch array. deploy_0 first builds every collection the deployment
 * needs, each written into one slot and aliased into the next. It then calls one setter per
 * collection or flag on the deployment held in slot 40, and finally aliases the deployment into
 * slot 41 for the staticInit call. Only two collections are non-empty: the scanned resource
 * classes, with one name, and the provider classes, with 29 names; nothing is stored in the
 * startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.jboss.resteasy.spi.ResteasyDeployment;

/**
 * Startup task for ResteasyStandaloneBuildStep.staticInit; builds the RESTEasy
 * deployment and hands it to the recorder.
 */
public class ResteasyStandaloneBuildStep$staticInit345281060 implements StartupTask {

    public ResteasyStandaloneBuildStep$staticInit345281060() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        // Slots 0 and 2 through 41 are written and slot 1 stays null; 41 is the top index, so the
        // array needs exactly 42 entries.
        deploy_0(context, new Object[42]);
    }

    public void deploy_0(StartupContext context, Object[] steps) {
        // The recorder here gets an empty RuntimeValue rather than one wrapping HttpConfiguration.
        steps[0] = new ResteasyStandaloneRecorder(new RuntimeValue());
        // The deployment sits in slot 40 from the start but receives no setter call until every
        // collection below exists.
        steps[40] = new QuarkusResteasyDeployment();
        // Each new collection below is a separate object; only its alias slot refers to it.
        steps[2] = new HashMap<java.lang.String, java.lang.String>();
        // Slot 3 aliases the map passed to setLanguageExtensions; slot 5 below goes to
        // setConstructedDefaultContextObjects.
        steps[3] = (HashMap<java.lang.String, java.lang.String>) steps[2];
        steps[4] = new HashMap<java.lang.String, java.lang.Object>();
        steps[5] = (HashMap<java.lang.String, java.lang.Object>) steps[4];
        steps[6] = new ArrayList<java.lang.String>();
        // Slot 7 goes to setResourceClasses, and slot 9, a String map, goes to
        // setDefaultContextObjects.
        steps[7] = (ArrayList<java.lang.String>) steps[6];
        steps[8] = new HashMap<java.lang.String, java.lang.String>();
        steps[9] = (HashMap<java.lang.String, java.lang.String>) steps[8];
        steps[10] = new ArrayList<java.lang.String>();
        // Slots 11, 13 and 15 feed setResourceFactories, setActualResourceClasses and
        // setJndiResources, and all three are left empty.
        steps[11] = (ArrayList<java.lang.String>) steps[10];
        steps[12] = new ArrayList<java.lang.String>();
        steps[13] = (ArrayList<java.lang.String>) steps[12];
        steps[14] = new ArrayList<java.lang.String>();
        steps[15] = (ArrayList<java.lang.String>) steps[14];
        // Capacity 1 matches the one class name added; through slot 17 this list becomes the
        // scanned resource classes.
        steps[16] = new ArrayList<java.lang.String>(1);
        ((Collection<java.lang.String>) steps[16]).add("org.kie.kogito.svg.rest.ProcessSvgResource");
        steps[17] = (ArrayList<java.lang.String>) steps[16];
        steps[18] = new HashMap<java.lang.String, java.lang.String>();
        // Slot 19 goes to setScannedResourceClassesWithBuilder as an empty map.
        steps[19] = (HashMap<java.lang.String, java.lang.String>) steps[18];
        // Capacity 29 equals the count of provider names added below, so the list is filled
        // without resizing.
        steps[20] = new ArrayList<java.lang.String>(29);
        ((Collection<java.lang.String>) steps[20]).add("org.jboss.resteasy.plugins.providers.IIOImageProvider");
        ((Collection<java.lang.String>) steps[20]).add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        ((Collection<java.lang.String>) steps[20])
                .add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        ((Collection<java.lang.String>) steps[20])
                .add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
        ((Collection<java.lang.String>) steps[20])
                .add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        ((Collection<java.lang.String>) steps[20])
                .add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
        ((Collection<java.lang.String>) steps[20])
                .add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        ((Collection<java.lang.String>) steps[20])
                .add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
        ((Collection<java.lang.String>) steps[20]).add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        ((Collection<java.lang.String>) steps[20]).add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        ((Collection<java.lang.String>) steps[20]).add("org.jboss.resteasy.plugins.providers.FileProvider");
        ((Collection<java.lang.String>) steps[20]).add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        ((Collection<java.lang.String>) steps[20]).add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
        ((Collection<java.lang.String>) steps[20])
                .add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
        ((Collection<java.lang.String>) steps[20])
                .add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
        ((Collection<java.lang.String>) steps[20])
                .add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        ((Collection<java.lang.String>) steps[20]).add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        ((Collection<java.lang.String>) steps[20]).add("io.quarkus.resteasy.runtime.SecurityContextFilter");
        ((Collection<java.lang.String>) steps[20])
                .add("org.jboss.resteasy.plugins.providers.StringTextStar");
        ((Collection<java.lang.String>) steps[20]).add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        ((Collection<java.lang.String>) steps[20]).add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        ((Collection<java.lang.String>) steps[20])
                .add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        ((Collection<java.lang.String>) steps[20])
                .add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        ((Collection<java.lang.String>) steps[20]).add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        ((Collection<java.lang.String>) steps[20])
                .add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        ((Collection<java.lang.String>) steps[20])
                .add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        ((Collection<java.lang.String>) steps[20])
                .add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        ((Collection<java.lang.String>) steps[20]).add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        ((Collection<java.lang.String>) steps[20])
                .add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
        // setProviderClasses receives slot 21.
        steps[21] = (ArrayList<java.lang.String>) steps[20];
        steps[22] = new ArrayList<java.lang.String>();
        // Slots 23, 25 and 27 feed setResources, setJndiComponentResources and
        // setMediaTypeMappings.
        steps[23] = (ArrayList<java.lang.String>) steps[22];
        steps[24] = new ArrayList<java.lang.String>();
        steps[25] = (ArrayList<java.lang.String>) steps[24];
        steps[26] = new HashMap<java.lang.String, java.lang.String>();
        steps[27] = (HashMap<java.lang.String, java.lang.String>) steps[26];
        steps[28] = new ArrayList<java.lang.String>();
        // Slots 29, 31, 33 and 35 go to setUnwrappedExceptions, setScannedProviderClasses,
        // setActualProviderClasses and setScannedJndiComponentResources.
        steps[29] = (ArrayList<java.lang.String>) steps[28];
        steps[30] = new ArrayList<java.lang.String>();
        steps[31] = (ArrayList<java.lang.String>) steps[30];
        steps[32] = new ArrayList<java.lang.String>();
        steps[33] = (ArrayList<java.lang.String>) steps[32];
        steps[34] = new ArrayList<java.lang.String>();
        steps[35] = (ArrayList<java.lang.String>) steps[34];
        // Unlike the HashMaps above, a TreeMap keeps its keys sorted; it is passed to
        // setProperties through slot 37 and is empty here.
        steps[36] = new TreeMap<java.lang.String, java.lang.Object>();
        steps[37] = (TreeMap<java.lang.String, java.lang.Object>) steps[36];
        steps[38] = new ArrayList<java.lang.String>();
        // Slot 39 goes to setProviders. In the setter block that follows, wider request matching,
        // the deployment-sensitive factory, builtin registration, container form params, the async
        // job service and security are all set false, and addCharset is set true. The async job
        // service still gets 100 max job results, a pool size of 100, the base path "/asynch/jobs"
        // and a max wait of 300000, and the injector factory is named by its class string.
        steps[39] = (ArrayList<java.lang.String>) steps[38];
        ((QuarkusResteasyDeployment) steps[40]).setLanguageExtensions(
                (Map) steps[3]);
        ((QuarkusResteasyDeployment) steps[40]).setConstructedDefaultContextObjects(
                (Map) steps[5]);
        ((QuarkusResteasyDeployment) steps[40]).setResourceClasses(
                (List) steps[7]);
        ((QuarkusResteasyDeployment) steps[40]).setWiderRequestMatching(
                false);
        ((QuarkusResteasyDeployment) steps[40]).setDefaultContextObjects(
                (Map) steps[9]);
        ((QuarkusResteasyDeployment) steps[40]).setDeploymentSensitiveFactoryEnabled(
                false);
        ((QuarkusResteasyDeployment) steps[40]).setRegisterBuiltin(
                false);
        ((QuarkusResteasyDeployment) steps[40]).setResourceFactories(
                (List) steps[11]);
        ((QuarkusResteasyDeployment) steps[40]).setUseContainerFormParams(
                false);
        ((QuarkusResteasyDeployment) steps[40]).setActualResourceClasses(
                (List) steps[13]);
        ((QuarkusResteasyDeployment) steps[40]).setJndiResources(
                (List) steps[15]);
        ((QuarkusResteasyDeployment) steps[40]).setScannedResourceClasses(
                (List) steps[17]);
        ((QuarkusResteasyDeployment) steps[40]).setAsyncJobServiceMaxJobResults(
                100);
        ((QuarkusResteasyDeployment) steps[40]).setAsyncJobServiceThreadPoolSize(
                100);
        ((QuarkusResteasyDeployment) steps[40]).setAsyncJobServiceBasePath(
                "/asynch/jobs");
        ((QuarkusResteasyDeployment) steps[40]).setScannedResourceClassesWithBuilder(
                (Map) steps[19]);
        ((QuarkusResteasyDeployment) steps[40]).setAsyncJobServiceEnabled(
                false);
        ((QuarkusResteasyDeployment) steps[40]).setAddCharset(
                true);
        ((QuarkusResteasyDeployment) steps[40]).setProviderClasses(
                (List) steps[21]);
        ((QuarkusResteasyDeployment) steps[40]).setInjectorFactoryClass(
                "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        ((QuarkusResteasyDeployment) steps[40]).setResources(
                (List) steps[23]);
        ((QuarkusResteasyDeployment) steps[40]).setAsyncJobServiceMaxWait(
                300000L);
        ((QuarkusResteasyDeployment) steps[40]).setJndiComponentResources(
                (List) steps[25]);
        ((QuarkusResteasyDeployment) steps[40]).setMediaTypeMappings(
                (Map) steps[27]);
        ((QuarkusResteasyDeployment) steps[40]).setUnwrappedExceptions(
                (List) steps[29]);
        ((QuarkusResteasyDeployment) steps[40]).setScannedProviderClasses(
                (List) steps[31]);
        ((QuarkusResteasyDeployment) steps[40]).setActualProviderClasses(
                (List) steps[33]);
        ((QuarkusResteasyDeployment) steps[40]).setScannedJndiComponentResources(
                (List) steps[35]);
        ((QuarkusResteasyDeployment) steps[40]).setSecurityEnabled(
                false);
        ((QuarkusResteasyDeployment) steps[40]).setProperties(
                (Map) steps[37]);
        ((QuarkusResteasyDeployment) steps[40]).setProviders(
                (List) steps[39]);
        // Slot 41 holds the same deployment object as slot 40, after all setters have run;
        // staticInit receives it cast to ResteasyDeployment together with the path "/".
        steps[41] = steps[40];

        ((ResteasyStandaloneRecorder) steps[0]).staticInit(
                (ResteasyDeployment) steps[41], "/");
    }

}
