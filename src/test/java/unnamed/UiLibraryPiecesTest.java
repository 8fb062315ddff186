/*
 * Checks, under Robolectric with native graphics so that drawing writes real pixels, that several
 * UI pieces turn input into the right model state, spans or pixels. Each test builds what it needs
 * around the one FragmentActivity made for its test instance. Drawn results are read back from
 * small ARGB_8888 bitmaps. Wherever the code under test posts work instead of running it at once,
 * the test idles the main looper before checking. The tests share no state, so they can run in any
 * order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;

import com.norvatec.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.commonmark.ext.gfm.strikethrough.Strikethrough;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiLibraryPiecesTest {
    /**
     * JUnit makes a new instance for every test method, so each test gets a fresh activity already
     * taken through Robolectric's setup (created, started and resumed).
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void timePickerFieldsAndToggleEditTheModel() {
        // The layout is inflated through a Material Components theme so that the themed attributes
        // of its widgets can resolve.
        ContextThemeWrapper themed = new ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light);
        // Inflated with no parent, so the layout is never attached to a window and the text input
        // works on it detached.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(themed).inflate(R.layout.time_picker_text_input, null);
        TimePickerModel model = new TimePickerModel(0);
        TimePickerTextInput input = new TimePickerTextInput(layout, model);

        // Typing in the two fields writes straight into the model: "7" and "30" become hour 7 and
        // minute 30.
        input.hourEditText.setText("7");
        input.minuteEditText.setText("30");
        assertEquals(7, model.hour());
        assertEquals(30, model.minute);

        // Checking the PM button sets period to 1 and moves the stored hour into the afternoon, so
        // 7 becomes 19 (7 + 12).
        input.periodToggle.check(R.id.material_clock_period_pm_button);
        assertEquals(1, model.period);
        assertEquals(19, model.hour);

        // After a model change, invalidate writes the model back into the fields, zero-padded to
        // two digits: stored hour 19 reads "07" and minute 5 reads "05".
        model.setMinute(5);
        input.invalidate();
        assertEquals("07", input.hourInput.a.getText().toString());
        assertEquals("05", input.minuteInput.c.getText().toString());
        assertEquals(5, model.minute);

        // Clicking the hour chip stores selection 10 in the model and leaves only that chip
        // checked.
        input.hourInput.performClick();
        assertEquals(10, model.selection);
        assertTrue(input.hourInput.isChecked());
        assertFalse(input.minuteInput.isChecked());
    }

    @Test
    public void solidLayerDrawsItsColourWithOpacityAndCallbacks() {
        // A solid red layer, 10 by 10 at the origin, is drawn into a 20 by 20 bitmap: pixel (5, 5)
        // falls inside it, while (15, 15) falls outside and stays transparent.
        ShapeLayer layer = new ShapeLayer(new AnimationContext(), new LayerModel(Color.RED, 10, 10));
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(bitmap), new Matrix(), 255, null);
        assertEquals(Color.RED, bitmap.getPixel(5, 5));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(15, 15));

        // The callback keyed by Integer 1 replaces the colour with blue. Opacity 50 of 100 under a
        // parent alpha of 255 gives alpha 127, half of 255 rounded down.
        layer.addValueCallback(() -> Color.BLUE, Integer.valueOf(1));
        layer.addValueCallback(() -> 50, Property.TRANSFORM_OPACITY);
        // The bitmap is cleared first; otherwise the half-transparent blue would blend with the
        // red left from the first draw, and the channel checks would fail.
        bitmap.eraseColor(Color.TRANSPARENT);
        layer.draw(new Canvas(bitmap), new Matrix(), 255, null);
        assertEquals(127, Color.alpha(bitmap.getPixel(5, 5)));
        assertEquals(255, Color.blue(bitmap.getPixel(5, 5)));

        Matrix moved = new Matrix();
        moved.setTranslate(2, 3);
        RectF bounds = new RectF();
        // Bounds go through the given matrix: the 10 by 10 rectangle moved by (2, 3) becomes (2,
        // 3, 12, 13).
        layer.getBounds(bounds, moved, false);
        assertEquals(new RectF(2, 3, 12, 13), bounds);

        // The table is indexed by enum ordinal, so reordering RegionOperation changes which case
        // SUBTRACT picks; here it must be 3.
        assertEquals(3, SetOperationSwitchMap.$SwitchMap$unnamed$PathMergeMode[RegionOperation.SUBTRACT.ordinal()]);
    }

    @Test
    public void shapeStateCopiesAndMakesItsDrawable() {
        // A state made from a ShapeModel, with a green tint and bounds set directly on its fields.
        TintedDrawableState state = new TintedDrawableState(new ShapeModel());
        state.tintList = ColorStateList.valueOf(Color.GREEN);
        state.bounds = new Rect(1, 2, 3, 4);
        // newDrawable hands the drawable this very state object, and the drawable starts flagged
        // as needing a refresh.
        TintedDrawable drawable = (TintedDrawable) state.newDrawable();
        assertSame(state, drawable.getConstantState());
        assertTrue(drawable.needsRefresh);

        // The copy constructor gives the copy its own Rect with equal values, so changing one
        // state's bounds cannot move the other's; the tint list object is shared.
        TintedDrawableState copy = new TintedDrawableState(state);
        assertEquals(state.bounds, copy.bounds);
        assertNotSame(state.bounds, copy.bounds);
        assertSame(state.tintList, copy.tintList);

        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // With bounds covering the whole 4 by 4 bitmap, the tinted shape paints the centre pixel
        // (2, 2) green.
        drawable.setBounds(0, 0, 4, 4);
        drawable.draw(new Canvas(bitmap));
        assertEquals(Color.GREEN, bitmap.getPixel(2, 2));
    }

    @Test
    public void strikeTagsGetTheStrikethroughSpan() {
        RenderConfiguration configuration = new RenderConfiguration();
        // The visitor makes the span for each struck range through this factory registered for the
        // Strikethrough node.
        configuration.spanFactories.put(Strikethrough.class, (config, props) -> new StrikethroughSpan());
        // In "hello world", "hello" covers 0 to 5 and "world" covers 6 to 11.
        SpannableOutput output = new SpannableOutput("hello world");
        DefaultMarkdownVisitor visitor = new DefaultMarkdownVisitor(configuration, new RenderProperties(), output);
        StrikethroughPlugin handler = new StrikethroughPlugin();
        HtmlRenderer renderer = new HtmlRenderer();
        // Registering the handler under "del" lets the renderer send the child tag to it as well.
        renderer.handlers.put("del", handler);

        List<HtmlTagInfo> children = new ArrayList<>();
        // An "s" tag over "hello" holds a nested "del" tag over "world"; handling the parent also
        // handles its children, so both ranges get a span.
        children.add(new HtmlTagInfo("del", 6, 11, null));
        handler.handle(visitor, renderer, new HtmlTagInfo("s", 0, 5, children));

        StrikethroughSpan[] spans = output.getSpans(0, output.length(), StrikethroughSpan.class);
        assertEquals(2, spans.length);
        // getSpans may return the two spans in either order, so the test adds their starts: 0 + 6
        // = 6.
        assertEquals(6, output.getSpanStart(spans[0]) + output.getSpanStart(spans[1]));
        assertEquals(Arrays.asList("s", "del"), handler.supportedTags());
    }

    @Test
    public void fragmentAndActivityInternals() {
        // An effect built from an Animator reports itself as a fragment effect.
        assertTrue(new AnimatorEffect(ValueAnimator.ofFloat(0, 1)).isFragmentEffect());
        // Like the table above, this one is indexed by enum ordinal; GONE maps to case 3.
        assertEquals(3, VisibilityMapping.STATE_SWITCH_MAP[ViewVisibilityState.GONE.ordinal()]);

        // execute does not run the action at once: it is posted to the main looper and runs only
        // when the looper is idled.
        FullyDrawnExecutor executor = new FullyDrawnExecutor(activity);
        List<String> ran = new ArrayList<>();
        executor.execute(() -> ran.add("posted"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("posted"), ran);
        // Once the posted action has run, pendingAction is back to null.
        assertNull(executor.pendingAction);

        EditText field = new EditText(activity);
        FocusTrackingFrame frame = new FocusTrackingFrame(activity);
        // The frame goes under the activity's content view so that the field is inside a window
        // and can take focus.
        frame.addView(field);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(frame);
        List<Boolean> focus = new ArrayList<>();
        // The frame's listener hears of focus entering its child: exactly one true when the field
        // gets focus.
        frame.setOnFocusChangeListener((View view, boolean inside) -> focus.add(inside));
        field.requestFocus();
        assertEquals(Arrays.asList(true), focus);

        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        // Hiding the keyboard for the field leaves it hidden in the shadow input manager.
        new ImeVisibilityController(0, field).hideIme();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // The window is given focus, delivered through the main looper, before showIme is called.
        // Idling again lets any work showIme posts run before the keyboard is checked.
        activity.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        new ImeVisibilityController(0, field).showIme();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }
}
