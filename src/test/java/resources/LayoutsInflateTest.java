package resources;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.view.wlbsuspendingscrollview.SuspendingScrollView;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import server.StandIn;

/**
 * Every layout of src/main/res inflates in a screen with the app's theme, and every ViewBinding class of the
 * build inflates its layout and finds its views there (id and class).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Rule
    public StandIn standIn = new StandIn();

    private final List<String> failures = new ArrayList<>();

    /** The screens' base classes (current and newer version); some custom views need their host to be one, and a Scrollable. */
    public static class Host extends com.telvolia.core.ActivitySupportParent implements SuspendingScrollView.Scrollable {
        @Override
        public View getScrollableView() {
            return null;
        }
    }

    public static class NewerHost extends ActivitySupportParent implements SuspendingScrollView.Scrollable {
        @Override
        public View getScrollableView() {
            return null;
        }
    }

    /** The inflaters of both kinds of screen, with the app's theme. */
    private static List<LayoutInflater> inflaters() {
        List<LayoutInflater> inflaters = new ArrayList<>();
        for (Class<? extends Activity> host : Arrays.asList(Host.class, NewerHost.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(host);
            controller.get().setTheme(R.style.AppTheme);
            inflaters.add(controller.create().get().getLayoutInflater());
        }
        return inflaters;
    }

    /** Runs the inflation in each kind of screen until one succeeds; records the failure when none does. */
    private void inflateInAHost(String what, List<LayoutInflater> inflaters, Inflation inflation) {
        Throwable failure = null;
        for (LayoutInflater inflater : inflaters) {
            try {
                inflation.run(inflater);
                return;
            } catch (Throwable e) {
                if (failure == null || !String.valueOf(rootOf(e)).contains("Host cannot be cast")) {
                    failure = e;
                }
            }
        }
        fail(what, failure);
    }

    private interface Inflation {
        void run(LayoutInflater inflater) throws Exception;
    }

    private static Throwable rootOf(Throwable e) {
        Throwable root = e;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        return root;
    }

    /** Records the failure with its innermost cause and where that was thrown. */
    private void fail(String what, Throwable e) {
        Throwable root = rootOf(e);
        StackTraceElement at = root.getStackTrace().length > 0 ? root.getStackTrace()[0] : null;
        for (StackTraceElement frame : root.getStackTrace()) {
            if (frame.getClassName().startsWith("com.nordenia") || frame.getClassName().startsWith("com.telvolia")) {
                at = frame;
                break;
            }
        }
        failures.add(what + ": " + root + " at " + at);
    }

    private void report() {
        failures.forEach(System.out::println);
        assertTrue(failures.size() + " failures (listed above)", failures.isEmpty());
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        List<LayoutInflater> inflaters = inflaters();
        for (Field field : R.layout.class.getFields()) {
            if (!Files.exists(Paths.get("src/main/res/layout", field.getName() + ".xml"))) {
                continue;
            }
            int id = field.getInt(null);
            inflateInAHost("layout/" + field.getName(), inflaters,
                    inflater -> inflater.inflate(id, new FrameLayout(inflater.getContext()), isMerge(inflater, id)));
        }
        report();
    }

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        List<LayoutInflater> inflaters = inflaters();
        Map<String, Boolean> bindings = bindingClasses();
        // Two modules' bindings of one name describe one layout: it binds the one the screens use (or, where none is
        // used, one of them); a binding that no class uses may fail on the shape its namesake gave the layout.
        Map<String, List<String>> namesakes = bindings.keySet().stream()
                .collect(Collectors.groupingBy(LayoutsInflateTest::simpleName, TreeMap::new, Collectors.toList()));
        for (List<String> group : namesakes.values()) {
            List<String> unusedFailures = new ArrayList<>();
            boolean bound = false;
            for (String name : group) {
                Class<?> cls = Class.forName(name);
                if (ViewDataBinding.class.isAssignableFrom(cls)) {
                    continue; // the 5 data binding classes need the generated DataBinderMapperImpl (README, known gaps)
                }
                Method withFlag = method(cls, LayoutInflater.class, ViewGroup.class, boolean.class);
                Method merge = method(cls, LayoutInflater.class, ViewGroup.class);
                int before = failures.size();
                inflateInAHost(name, inflaters, inflater -> {
                    if (withFlag != null) {
                        withFlag.invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
                    } else {
                        merge.invoke(null, inflater, new FrameLayout(inflater.getContext()));
                    }
                });
                if (failures.size() == before) {
                    bound = true;
                } else if (group.size() > 1 && !bindings.get(name)) {
                    unusedFailures.add(failures.remove(before));
                }
            }
            if (!bound) {
                failures.addAll(unusedFailures);
            }
        }
        report();
    }

    private static boolean isMerge(LayoutInflater inflater, int id) throws Exception {
        try (XmlResourceParser parser = inflater.getContext().getResources().getLayout(id)) {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // skip to the root element
            }
            return type == XmlPullParser.START_TAG && "merge".equals(parser.getName());
        }
    }

    private static Method method(Class<?> cls, Class<?>... parameters) {
        try {
            Method method = cls.getMethod("inflate", parameters);
            return Modifier.isStatic(method.getModifiers()) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** The binding classes of the build: target/classes, packages *&#47;databinding/ (not the library's own). */
    /** The binding classes of the build (dotted names), with whether another class of the build uses each. */
    private static Map<String, Boolean> bindingClasses() throws IOException {
        Path classes = Paths.get("target/classes");
        List<String> bindings;
        StringBuilder users = new StringBuilder();
        try (Stream<Path> files = Files.walk(classes)) {
            List<String> all = files.map(p -> classes.relativize(p).toString().replace('\\', '/'))
                    .filter(p -> p.endsWith(".class") && !p.startsWith("androidx/")).collect(Collectors.toList());
            bindings = all.stream().filter(p -> p.contains("/databinding/") && !p.contains("$"))
                    .map(p -> p.substring(0, p.length() - ".class".length())).sorted().collect(Collectors.toList());
            for (String p : all) {
                if (!p.contains("/databinding/")) {
                    users.append(new String(Files.readAllBytes(classes.resolve(p)), StandardCharsets.ISO_8859_1));
                }
            }
        }
        Map<String, Boolean> used = new TreeMap<>();
        for (String b : bindings) {
            used.put(b.replace('/', '.'), Pattern.compile(Pattern.quote(b) + "(?![A-Za-z0-9_$])").matcher(users).find());
        }
        return used;
    }

    private static String simpleName(String name) {
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
