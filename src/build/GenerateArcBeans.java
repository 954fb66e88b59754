/*
 * Indexes a fixed list of classes from this class's loader with Jandex and runs Arc's
 * BeanProcessor over that index. The processor writes its class files and service-provider files
 * under the folder named by args[0]. While processing, an annotation transformer turns
 * @ApplicationScoped into @Singleton on the classes in UNPROXYABLE. A bean registrar adds a
 * singleton Vertx bean, and write is the output callback the processor calls for each resource it
 * produces.
 */
import io.quarkus.arc.processor.AnnotationsTransformer;
import io.quarkus.arc.processor.BeanArchives;
import io.quarkus.arc.processor.BeanProcessor;
import io.quarkus.arc.processor.ResourceOutput;
import io.quarkus.gizmo.MethodDescriptor;
import io.quarkus.gizmo.ResultHandle;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.vertx.core.Vertx;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Singleton;

import org.jboss.jandex.AnnotationTarget;
import org.jboss.jandex.DotName;
import org.jboss.jandex.IndexView;
import org.jboss.jandex.Indexer;

/**
 * Build step, run after compiling: generates the Arc bean classes that the startup tasks' handlers
 * look up, into the folder given as the first argument. Only the beans listed below.
 */
public class GenerateArcBeans {

    /**
     * Holds the beans themselves plus the interfaces, abstract bases and qualifier annotations
     * they refer to, so the index can resolve supertypes and qualifiers. Each name must resolve to
     * a top-level class file on this class's loader.
     */
    static final List<String> BEAN_CLASSES = List.of(
            "org.kie.kogito.svg.rest.ProcessSvgResource",
            "org.kie.kogito.svg.service.QuarkusProcessSvgService",
            "org.kie.kogito.svg.AbstractProcessSvgService",
            "org.kie.kogito.svg.ProcessSvgService",
            "org.kie.kogito.svg.dataindex.QuarkusDataIndexClient",
            "org.kie.kogito.svg.dataindex.DataIndexClient",
            "io.smallrye.health.SmallRyeHealthReporter",
            "io.smallrye.health.AsyncHealthCheckFactory",
            "io.smallrye.health.registry.LivenessHealthRegistry",
            "io.smallrye.health.registry.ReadinessHealthRegistry",
            "io.smallrye.health.registry.WellnessHealthRegistry",
            "io.smallrye.health.registry.StartupHealthRegistry",
            "io.smallrye.health.registry.AbstractHealthRegistry",
            "io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory",
            "io.smallrye.config.inject.ConfigProducer",
            "io.quarkus.vertx.http.runtime.security.HttpAuthenticator",
            "io.quarkus.vertx.http.runtime.security.HttpAuthorizer",
            "io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy",
            "io.quarkus.vertx.http.runtime.CurrentVertxRequest",
            "io.quarkus.vertx.http.runtime.CurrentRequestProducer",
            "io.quarkus.security.runtime.IdentityProviderManagerCreator",
            "io.quarkus.security.runtime.SecurityIdentityAssociation",
            "io.quarkus.security.runtime.SecurityIdentityProxy",
            "io.quarkus.security.spi.runtime.AuthorizationController",
            "org.eclipse.microprofile.health.Liveness",
            "org.eclipse.microprofile.health.Readiness",
            "org.eclipse.microprofile.health.Startup",
            "io.smallrye.health.api.Wellness",
            "org.eclipse.microprofile.config.inject.ConfigProperty");

    // Application scoped with no no-arg constructor, so no client proxy can be made for them.
    static final Set<DotName> UNPROXYABLE = Set.of(
            DotName.createSimple("org.kie.kogito.svg.service.QuarkusProcessSvgService"),
            DotName.createSimple("org.kie.kogito.svg.dataindex.QuarkusDataIndexClient"));

    /**
     * args[0] is required; with no arguments the first line throws ArrayIndexOutOfBoundsException
     * before anything is written.
     */
    public static void main(String[] args) throws Exception {
        Path output = Path.of(args[0]);
        ClassLoader classLoader = GenerateArcBeans.class.getClassLoader();
        Indexer indexer = new Indexer();
        for (String name : BEAN_CLASSES) {
            // Turns a class name into its resource path, for example
            // io.smallrye.health.api.Wellness into io/smallrye/health/api/Wellness.class.
            try (InputStream in = classLoader.getResourceAsStream(name.replace('.', '/') + ".class")) {
                indexer.index(in);
            }
        }
        // The finished index serves as the application index and is also passed in when the bean
        // archive index is built.
        IndexView index = indexer.complete();
        // Unused-bean removal is off, so every discovered bean is emitted even when nothing in the
        // index injects it.
        BeanProcessor.Builder builder = BeanProcessor.builder()
                .setApplicationIndex(index)
                .setBeanArchiveIndex(BeanArchives.buildBeanArchiveIndex(classLoader, new ConcurrentHashMap<>(), index))
                .setRemoveUnusedBeans(false)
                .setOutput(resource -> write(output, resource))
                .addAnnotationTransformer(new AnnotationsTransformer() {
                    @Override
                    public boolean appliesTo(AnnotationTarget.Kind kind) {
                        // Limits the transformer to class-level annotations, which is what lets
                        // transform call asClass without a kind check.
                        return kind == AnnotationTarget.Kind.CLASS;
                    }

                    @Override
                    public void transform(TransformationContext context) {
                        // The match is by exact DotName, so a class outside UNPROXYABLE keeps its
                        // annotations unchanged.
                        if (UNPROXYABLE.contains(context.getTarget().asClass().name())) {
                            context.transform().remove(a -> a.name().toString().equals(ApplicationScoped.class.getName()))
                                    .add(Singleton.class).done();
                        }
                    }
                })
                // The Vert.x instance the core task configured, for the data index client.
                .addBeanRegistrar(context -> context.configure(Vertx.class).types(Vertx.class).scope(Singleton.class)
                        .creator(method -> {
                            // The creator body calls the static getVertx and then get on the
                            // returned Supplier, so the Vert.x instance is looked up when the bean
                            // is first created at runtime, not while this build runs.
                            ResultHandle supplier = method.invokeStaticMethod(
                                    MethodDescriptor.ofMethod(VertxCoreRecorder.class, "getVertx", Supplier.class));
                            method.returnValue(method.invokeInterfaceMethod(
                                    MethodDescriptor.ofMethod(Supplier.class, "get", Object.class), supplier));
                        }).done());
        // build assembles the processor from the builder, and process discovers beans and hands
        // each generated resource to write.
        builder.build().process();
    }

    /**
     * Takes only two resource types: class files go to their package folders under output, and
     * service-provider files go under META-INF/services. Any other type is dropped.
     */
    static void write(Path output, ResourceOutput.Resource resource) throws java.io.IOException {
        switch (resource.getType()) {
            case JAVA_CLASS:
                resource.writeTo(output.toFile());
                break;
            case SERVICE_PROVIDER:
                // createDirectories does nothing if the folder already exists, so writing several
                // provider files in turn works.
                Path services = Files.createDirectories(output.resolve("META-INF/services"));
                Files.write(services.resolve(resource.getName()), resource.getData());
                break;
            default:
                break;
        }
    }
}
