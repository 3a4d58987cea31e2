/*
 * Robolectric tests of the customise screens: mode buttons, the colour picker, a font button and
 * the curtain chooser, each checked by opening a fresh lock screen through LockScreenTest.open and
 * reading what it applied. Choices travel through shared preferences and the static textColor, so
 * state set in one step is what a later step observes.
 */
package app.bridaria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomiseTest {

    @Before
    public void newProcess() {
        // textColor is static, so without this a colour picked in one test would carry into the
        // next in the same class loader.
        Selection_cartain.textColor = Color.WHITE;
    }

    private static Selection_cartain open() {
        // setup drives the activity through create, start and resume so its buttons are wired and
        // clickable.
        return Robolectric.buildActivity(Selection_cartain.class).setup().get();
    }

    private static int savedDoor() {
        // -1 is the default, meaning no curtain has been saved.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("selected_door", -1);
    }

    @Test
    public void modesOpenTheCurtainAndFontChoosersAndBackCloses() {
        Selection_cartain selection = open();
        selection.findViewById(R.id.btnModeOne).performClick();
        // Each started intent is taken off the queue in order, so the second check sees only the
        // mode two launch.
        assertEquals(CurtainChooseActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        selection.findViewById(R.id.btnModeTwo).performClick();
        assertEquals(FontStyle.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        selection.findViewById(R.id.back).performClick();
        assertTrue(selection.isFinishing());
    }

    @Test
    public void pickedColourColoursTheLockScreenAndDisableBringsWhiteBack() {
        Selection_cartain selection = open();
        selection.findViewById(R.id.btnColor).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the picker, confirmed with OK, has to come out as Color.RED on the lock
        // screen.
        shadowOf(picker).clickOnItem(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted picker callbacks so the toast and the new colour exist before the
        // checks.
        Host.idle();
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, LockScreenTest.open().timeText.getCurrentTextColor());

        selection.findViewById(R.id.btnColor).performClick();
        picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(2);
        // Picking item 2 and then cancelling must leave red in place.
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertEquals("cancel", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, Selection_cartain.textColor);

        selection.findViewById(R.id.btnDisableOption).performClick();
        // Disable resets to white, seen here on the date text rather than the time text.
        assertEquals(Color.WHITE, LockScreenTest.open().dateText.getCurrentTextColor());
    }

    @Test
    public void fontButtonSavesItsStyleForTheLockScreen() {
        FontStyle fonts = Robolectric.buildActivity(FontStyle.class).setup().get();
        fonts.findViewById(R.id.font5).performClick();
        assertEquals("Style Change Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(fonts.isFinishing());
        // A lock screen opened after the click reads the saved style; font5 maps to Kinkie.ttf.
        assertEquals("Kinkie.ttf", shadowOf(LockScreenTest.open().timeText.getTypeface())
                .getFontDescription().getFamilyName());
    }

    @Test
    public void curtainChooserYesSavesTheChoiceAndNoLeavesIt() {
        CurtainChooseActivity chooser = Robolectric.buildActivity(CurtainChooseActivity.class).setup().get();
        chooser.gallery.setSelection(3);
        // Idling lets the gallery's selection callback run, which puts the curtain of position 3,
        // e_1, in the preview.
        Host.idle();
        BitmapDrawable preview = (BitmapDrawable) chooser.previewImage.getDrawable();
        assertEquals(R.drawable.e_1, shadowOf(preview.getBitmap()).getCreatedFromResId());
        // A recycled gallery view shows the curtain of its new position
        View recycled = chooser.adapter.getView(0, null, chooser.gallery);
        ImageView image = chooser.adapter.getView(3, recycled, chooser.gallery).findViewById(R.id.imgGalleryItem);
        assertEquals(R.drawable.e_1, shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId());
        // No finishes without saving, so the stored door stays at -1.
        chooser.findViewById(R.id.btnBackground_no).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(-1, savedDoor());

        // A fresh chooser is needed because the previous one has finished.
        chooser = Robolectric.buildActivity(CurtainChooseActivity.class).setup().get();
        chooser.gallery.setSelection(3);
        Host.idle();
        chooser.findViewById(R.id.btnBackground_yes).performClick();
        assertEquals(3, savedDoor());
        assertEquals("Background Set Successfully..", ShadowToast.getTextOfLatestToast());
        assertTrue(chooser.isFinishing());
        // Door 3 saved by yes makes the lock screen load the win5_anim5 animation.
        assertEquals(R.drawable.win5_anim5, shadowOf(LockScreenTest.open().doorAnimation).getCreatedFromResId());
    }
}
