package com.prirerex.lite.vibe.app.internal.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.ScreenTestSupport;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.internal.widget.CrushBonusDialogContentView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The call-rebate dialog: its Compose card shows the same prices and minutes as its classic view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CrushBonusDialogTest {

    @Test
    public void composeCardShowsTheRebatePriceAndStrikesTheOriginal() {
        CrushBonusDialog.Params params = new CrushBonusDialog.Params(60, 30, 5, Collections.emptyList(), 1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CrushBonusDialogContentView classic = new CrushBonusDialogContentView(host, null, 0);
        classic.setParams(params);

        CrushBonusDialog dialog = new CrushBonusDialog();
        dialog.paramsDelegate.setValue(dialog, CrushBonusDialog.PROPERTY_REFS[0], params);
        dialog.show(host.getSupportFragmentManager(), "crush");
        shadowOf(Looper.getMainLooper()).idle();
        SemanticsNode root = ScreenTestSupport.findComposeRoot(dialog.requireDialog().getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode();

        assertNotNull("the minutes badge", find(root, classic.getCountText().getText().toString()));
        assertEquals("the rebate price is not struck", TextDecoration.Companion.getNone(),
                decoration(find(root, classic.getBonusText().getText().toString())));
        assertEquals("the original price is struck", TextDecoration.Companion.getLineThrough(),
                decoration(find(root, classic.getOriginalPriceText().getText().toString())));
    }

    private static TextDecoration decoration(SemanticsNode node) {
        List<TextLayoutResult> results = new ArrayList<>();
        ((kotlin.jvm.functions.Function1<List<TextLayoutResult>, ?>) node.getConfig().get(SemanticsActions.INSTANCE.getGetTextLayoutResult()).getAction()).invoke(results);
        TextDecoration decoration = results.get(0).getLayoutInput().getStyle().getTextDecoration();
        return decoration == null ? TextDecoration.Companion.getNone() : decoration;
    }

    /** The node whose text is [text]. */
    private static SemanticsNode find(SemanticsNode node, String text) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (Object line : (List<?>) config.get(SemanticsProperties.INSTANCE.getText())) {
                if (line.toString().equals(text)) {
                    return node;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
