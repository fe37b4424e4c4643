/*
 * Checks the occupation picker opened from profile editing. The side index bar lists only the
 * letters that have occupations, and the target entry is not shown at first. Tapping its index
 * letter brings it into view, and a tap on the entry closes the picker and writes the choice into
 * the profile's occupation field.
 */
package com.example.zncaipu.view.wode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zncaipu.R;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J34: the occupation list indexed by pinyin; a tap hands the occupation back to the profile. */
public class SelectZhiYeActivityTest extends UiSteps {

    @Test
    public void occupationPickedByIndexLetterShowsInProfile() {
        login("13800000001", "abc123");
        ChangeUserActivity edit = start(ChangeUserActivity.class);
        edit.findViewById(R.id.tv_zhiyuan).performClick();
        // The picker is started from the intent the profile screen fired, so whatever that intent
        // carries reaches it as in the app.
        SelectZhiYeActivity select = start(SelectZhiYeActivity.class, next(edit, SelectZhiYeActivity.class));
        ViewGroup index = select.findViewById(R.id.layout_index);
        // The index layout must hold the list as child 0 and the letter bar as child 1; the casts
        // and reads below depend on that order.
        RecyclerView list = (RecyclerView) index.getChildAt(0);
        View bar = index.getChildAt(1);
        assertEquals(Arrays.asList("F", "G", "H", "I", "J", "L", "Q", "S", "X", "Y", "Z"), texts(bar));
        assertFalse(texts(list).contains("教师"));

        // Jumping to "J" is what makes the entry visible to tapText, which only finds shown texts.
        tapText(bar, "J");
        tapText(list, "教师");
        assertTrue(select.isFinishing());
        assertEquals("教师", ((TextView) edit.findViewById(R.id.tv_zhiyuan)).getText().toString());
    }
}
