/*
 * Checks that CaseTask, built from a kind number and two arguments, acts on the first argument
 * with the second for kinds 14 to 20, and that kind 21 returns its second argument unchanged.
 * Every check uses assertSame, so CaseTask must pass on the very objects it was given and never
 * copies. Kinds 15 and 16 take a Context and return an object that must end up as the view's
 * background.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.content.Context;

import com.ixrevan.sns.core.presentation.form.viewadapter.o;
import com.ixrevan.sns.core.widget.SNSCardCheckBox;
import com.ixrevan.sns.core.widget.SNSCardRadioButton;
import com.ixrevan.sns.internal.core.presentation.form.model.d1;
import com.ixrevan.sns.internal.features.data.model.common.h;
import com.ixrevan.sns.internal.features.domain.utils.b;
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.d2;
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.s2;
import com.ixrevan.sns.internal.features.presentation.common.g;
import com.ixrevan.sns.internal.features.presentation.common.i;
import com.ixrevan.sns.internal.features.presentation.geo.v1;
import com.ixrevan.sns.internal.features.presentation.main.d4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F7: CaseTask's kinds 14 to 20 and its default reach the SDK pieces they name. */
@RunWith(RobolectricTestRunner.class)
public class SdkCaseTaskTest {
    @Test
    public void sdkKindsReachTheirTargets() {
        Context context = RuntimeEnvironment.getApplication();
        o holder = new o();
        d1 field = new d1("name");
        // After kind 14, holder.item must be the given field itself.
        new CaseTask(14, holder, field).invoke();
        assertSame(field, holder.item);
        SNSCardCheckBox box = new SNSCardCheckBox(context);
        // Kinds 15 and 16 build a card from the Context and return it, and the same object must be
        // set as the view's background.
        Object card = new CaseTask(15, box, context).invoke();
        assertSame(card, box.getBackground());
        SNSCardRadioButton radio = new SNSCardRadioButton(context);
        Object radioCard = new CaseTask(16, radio, context).invoke();
        assertSame(radioCard, radio.getBackground());
        d2 camera = new d2();
        s2 state = new s2();
        // Kinds 17 to 20 each store the second argument in a field of the first, and only the
        // field differs from kind to kind.
        new CaseTask(17, camera, state).invoke();
        assertSame(state, camera.state);
        g screen = new g();
        i item = new i();
        new CaseTask(18, screen, item).invoke();
        assertSame(item, screen.item);
        v1 geo = new v1();
        b location = new b();
        new CaseTask(19, geo, location).invoke();
        assertSame(location, geo.location);
        d4 main = new d4();
        h applicant = new h();
        new CaseTask(20, main, applicant).invoke();
        assertSame(applicant, main.applicant);
        Object model = new Object();
        // Kind 21 goes to the default branch, which returns the second argument itself.
        assertSame(model, new CaseTask(21, new com.ixrevan.sns.internal.ml.core.h(), model).invoke());
    }
}
