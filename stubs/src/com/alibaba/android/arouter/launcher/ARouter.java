// Stand-in for ARouter's launcher: there is no annotation processor here, so init() reads the
// @Route and @Interceptor annotations from the app's class files and keeps the route table itself.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String ANNOTATION_PACKAGE = "Lcom/alibaba/android/arouter/facade/annotation/";
    private static final String ROUTE = ANNOTATION_PACKAGE + "Route;";
    private static final String INTERCEPTOR = ANNOTATION_PACKAGE + "Interceptor;";
    private static final String AUTOWIRED = ANNOTATION_PACKAGE + "Autowired;";
    private static final ARouter instance = new ARouter();

    private Context context;
    private final Map<String, Class<?>> routes = new HashMap<>();
    /** Interceptors by priority: the smaller number runs first. */
    private final TreeMap<Integer, IInterceptor> interceptors = new TreeMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    public static ARouter getInstance() {
        return instance;
    }

    /**
     * Reads the routes and interceptors from the class files beside the Application class (the
     * directory or jar it was loaded from) and initialises the interceptors. Call it from
     * Application.onCreate; a later call starts over with the new application.
     */
    public static void init(Application application) {
        // Each call here clears the tables and loads them again for the new application, unlike
        // ARouter, whose init does its work only on the first call in a process.
        instance.load(application);
    }

    public Postcard build(String path) {
        return new Postcard(path, null);
    }

    /** The URI's path is the route; its query parameters become String extras. */
    public Postcard build(Uri uri) {
        Postcard postcard = new Postcard(uri.getPath(), uri);
        for (String name : uri.getQueryParameterNames()) {
            postcard.withString(name, uri.getQueryParameter(name));
        }
        return postcard;
    }

    /**
     * Fills the target's @Autowired fields (named by the annotation or the field) from an
     * activity's intent extras or a fragment's arguments. String extras from a URI are parsed to
     * the field's type.
     */
    public void inject(Object target) {
        Bundle extras = target instanceof Activity ? ((Activity) target).getIntent().getExtras()
                : target instanceof Fragment ? ((Fragment) target).getArguments() : null;
        if (extras == null) {
            return;
        }
        try {
            for (Map.Entry<String, Map<String, Map<String, Object>>> entry : ClassAnnotations.of(target.getClass()).ofFields.entrySet()) {
                Map<String, Object> autowired = entry.getValue().get(AUTOWIRED);
                if (autowired == null) {
                    continue;
                }
                String name = (String) autowired.get("name");
                Object value = extras.get(TextUtils.isEmpty(name) ? entry.getKey() : name);
                if (value == null) {
                    continue;
                }
                Field field = target.getClass().getDeclaredField(entry.getKey());
                field.setAccessible(true);
                field.set(target, value instanceof String ? parse((String) value, field.getType()) : value);
            }
        } catch (Exception e) {
            Log.e(TAG, "inject failed: " + target.getClass().getName(), e);
        }
    }

    /**
     * An activity route runs the interceptors, then starts the activity with the extras (for a
     * result when requestCode >= 0 and the context is an activity) and returns null. A fragment
     * route returns a new fragment with the extras as arguments; a provider route returns its one
     * instance. A path with no route is lost: logged, reported to the callback, null returned.
     */
    public Object navigation(Context context, final Postcard postcard, final int requestCode, final NavigationCallback callback) {
        Class<?> target = routes.get(postcard.getPath());
        if (target == null) {
            Log.w(TAG, "Route lost: " + postcard.getPath() + (postcard.getUri() == null ? "" : " (" + postcard.getUri() + ")"));
            if (callback != null) {
                callback.onLost(postcard);
            }
            return null;
        }
        try {
            if (IProvider.class.isAssignableFrom(target)) {
                IProvider provider = providers.get(target);
                if (provider == null) {
                    provider = (IProvider) target.getConstructor().newInstance();
                    provider.init(this.context);
                    providers.put(target, provider);
                }
                arrive(postcard, callback);
                return provider;
            }
            if (Fragment.class.isAssignableFrom(target)) {
                Fragment fragment = (Fragment) target.getConstructor().newInstance();
                fragment.setArguments(postcard.getExtras());
                arrive(postcard, callback);
                return fragment;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + target.getName() + " for " + postcard.getPath(), e);
        }
        // The interceptors run here one after another on the calling thread, unlike ARouter, which
        // runs them on its own thread pool and waits for them with a timeout. Here an interceptor
        // that returns without calling onContinue counts as an interruption.
        for (IInterceptor interceptor : interceptors.values()) {
            Verdict verdict = new Verdict();
            interceptor.process(postcard, verdict);
            if (!verdict.passed) {
                Log.i(TAG, "Route interrupted by " + interceptor.getClass().getSimpleName() + ": " + postcard.getPath());
                if (callback != null) {
                    callback.onInterrupt(postcard);
                }
                return null;
            }
        }
        final Context current = context != null ? context : this.context;
        final Intent intent = new Intent(current, target).putExtras(postcard.getExtras());
        if (!(current instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Runnable start = () -> {
            if (requestCode >= 0 && current instanceof Activity) {
                ((Activity) current).startActivityForResult(intent, requestCode);
            } else {
                current.startActivity(intent);
            }
            arrive(postcard, callback);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
        return null;
    }

    private static void arrive(Postcard postcard, NavigationCallback callback) {
        if (callback != null) {
            callback.onArrival(postcard);
        }
    }

    private static Object parse(String value, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return Integer.parseInt(value);
        } else if (type == long.class || type == Long.class) {
            return Long.parseLong(value);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(value);
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(value);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(value);
        }
        return value;
    }

    private synchronized void load(Application application) {
        context = application;
        routes.clear();
        interceptors.clear();
        providers.clear();
        ClassLoader loader = application.getClass().getClassLoader();
        String own = application.getClass().getName().replace('.', '/') + ".class";
        String url = loader.getResource(own).toString();
        String base = url.substring(0, url.length() - own.length());
        try {
            if (base.startsWith("jar:")) {
                try (JarFile jar = new JarFile(new File(URI.create(base.substring(4, base.length() - 2))))) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        if (entry.getName().endsWith(".class")) {
                            register(loader, entry.getName(), jar.getInputStream(entry).readAllBytes());
                        }
                    }
                }
            } else {
                Path root = Paths.get(URI.create(base));
                List<Path> classFiles;
                try (Stream<Path> files = Files.walk(root)) {
                    classFiles = files.filter(file -> file.toString().endsWith(".class")).collect(Collectors.toList());
                }
                for (Path file : classFiles) {
                    register(loader, root.relativize(file).toString(), Files.readAllBytes(file));
                }
            }
            for (IInterceptor interceptor : interceptors.values()) {
                interceptor.init(application);
            }
        } catch (Exception e) {
            throw new IllegalStateException("ARouter cannot read the routes under " + base, e);
        }
        Log.i(TAG, "Loaded " + routes.size() + " routes and " + interceptors.size() + " interceptors: " + new ArrayList<>(routes.keySet()));
    }

    /** Adds the class to the routes or interceptors when its class file carries @Route or @Interceptor. */
    private void register(ClassLoader loader, String fileName, byte[] classFile) throws Exception {
        if (!new String(classFile, StandardCharsets.ISO_8859_1).contains(ANNOTATION_PACKAGE)) {
            return;
        }
        Map<String, Map<String, Object>> annotations = new ClassAnnotations(classFile).ofClass;
        if (!annotations.containsKey(ROUTE) && !annotations.containsKey(INTERCEPTOR)) {
            return;
        }
        Class<?> type = Class.forName(fileName.substring(0, fileName.length() - 6).replace('/', '.'), false, loader);
        if (annotations.containsKey(ROUTE)) {
            routes.put((String) annotations.get(ROUTE).get("path"), type);
        } else {
            // A second interceptor with the same priority silently replaces the first here, unlike
            // ARouter, which throws when two interceptors share a priority.
            interceptors.put((Integer) annotations.get(INTERCEPTOR).get("priority"), (IInterceptor) type.getConstructor().newInstance());
        }
    }

    /** Records whether an interceptor let the navigation through; interceptors answer before returning. */
    private static final class Verdict implements InterceptorCallback {
        boolean passed;

        @Override
        public void onContinue(Postcard postcard) {
            passed = true;
        }

        @Override
        public void onInterrupt(Throwable exception) {
            passed = false;
        }
    }
}
