/*
 * Locks a PDF with owner and user passwords through ProtectPdfActivity, then unlocks it in a new
 * instance started with INTENT_EXTRA_ISREQUIRETOUNLOCKPDF. It checks that the locked file will not
 * open without a password, that a wrong password writes nothing, and that the right one gives a
 * plain PDF which Main2Activity is asked to open. Locking appends ".locked" to the name and
 * unlocking appends ".unlocked". The run helper fills both password fields, taps protect and waits
 * for the result dialog.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ProtectPdfActivityTest {

    /**
     * password goes into the owner field and userPassword into the user field. In unlock mode the
     * tests type the password into the owner field and leave the user field empty.
     */
    private static MaterialDialog run(ProtectPdfActivity activity, File pdf, String password, String userPassword) {
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);
        ((EditText) activity.findViewById(R.id.etAddFileOwnerPassword)).setText(password);
        ((EditText) activity.findViewById(R.id.etAddFileUserPassword)).setText(userPassword);
        activity.findViewById(R.id.btnProtectFile).performClick();
        return TestPdfs.resultDialog();
    }

    @Test
    public void locksThenUnlocksOnlyWithThePassword() throws Exception {
        File out = TestPdfs.outputFolder();
        File pdf = TestPdfs.write("secret.pdf", "Secret page");
        run(Robolectric.buildActivity(ProtectPdfActivity.class).setup().get(), pdf, "owner", "user");

        File locked = new File(out, "secret.locked.pdf");
        try {
            // Loading with no password must throw InvalidPasswordException; if the load succeeds,
            // the test fails.
            PDDocument.load(locked).close();
            fail("opened without a password");
        } catch (InvalidPasswordException expected) {
        }
        Intent unlock = new Intent(RuntimeEnvironment.getApplication(), ProtectPdfActivity.class)
                .putExtra(ProtectPdfActivity.INTENT_EXTRA_ISREQUIRETOUNLOCKPDF, true);
        // A wrong password gives the "Failure" dialog, and the unlocked file must not be created.
        MaterialDialog refused = run(Robolectric.buildActivity(ProtectPdfActivity.class, unlock).setup().get(), locked, "wrong", "");
        assertEquals("Failure", refused.getTitleView().getText().toString());
        File unlocked = new File(out, "secret.locked.unlocked.pdf");
        assertFalse(unlocked.exists());

        ProtectPdfActivity activity = Robolectric.buildActivity(ProtectPdfActivity.class, unlock).setup().get();
        // The user password set when locking is enough to unlock. The positive button then opens
        // the result.
        run(activity, locked, "user", "").getActionButton(DialogAction.POSITIVE).performClick();
        try (PDDocument document = PDDocument.load(unlocked)) {
            // isEncrypted being false shows that the protection was removed, not just that the
            // file could be opened.
            assertFalse(document.isEncrypted());
        }
        assertEquals("Secret page", TestPdfs.text(unlocked).trim());
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(unlocked.getAbsolutePath(), open.getStringExtra(Main2Activity.EXTRA_FILE_PATH));
    }

    @Test
    public void asksForTheUserPasswordWhenLocking() throws Exception {
        File out = TestPdfs.outputFolder();
        ProtectPdfActivity activity = Robolectric.buildActivity(ProtectPdfActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, TestPdfs.write("secret.pdf", "Secret page"));
        ((EditText) activity.findViewById(R.id.etAddFileOwnerPassword)).setText("owner");

        activity.findViewById(R.id.btnProtectFile).performClick();

        // Without a user password the lock is refused with a snackbar, and the output folder stays
        // empty.
        assertEquals("Please enter the user password", TestPdfs.snackbar(activity));
        assertEquals(0, out.list().length);
    }
}
