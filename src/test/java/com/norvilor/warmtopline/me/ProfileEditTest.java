/*
 * Checks the editors that the settings rows open. SettingInfoActivity saves the field named by its
 * type extra and refuses an empty value. MySettingJobActivity saves the picked position, or
 * returns it as a result when started with a job extra. MyLocationActivity saves the picked
 * district. Each test seeds a user and then reads the saved value from that Store.User.
 */
package com.norvilor.warmtopline.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.ui.activity.my.MyLocationActivity;
import com.norvilor.warmtopline.ui.activity.my.MySettingJobActivity;
import com.norvilor.warmtopline.ui.activity.my.SettingInfoActivity;
import com.norvilor.warmtopline.utils.SPUtils;

import org.junit.Test;

/** One profile field, the position, the city, as the settings rows open them. */
public class ProfileEditTest extends MeCase {

    /**
     * Builds the launch intent with the field's type and current value under the keys
     * SettingInfoActivity declares.
     */
    private SettingInfoActivity editor(String type, String data) {
        return launch(SettingInfoActivity.class, intent(SettingInfoActivity.class)
                .putExtra(SettingInfoActivity.type, type).putExtra(SettingInfoActivity.data, data));
    }

    @Test
    public void nicknameIsSaved() {
        Store.User user = user("13911120010", 0, "", false);
        SettingInfoActivity editor = editor("nickname", user.nickname);
        ((EditText) editor.findViewById(R.id.editText)).setText("暖通小王");
        click(editor, R.id.option);
        waitFor(editor::isFinishing);
        assertEquals("暖通小王", user.nickname);
        // Besides the server, the new nickname is also kept locally under nickName.
        assertEquals("暖通小王", SPUtils.getInstance().getString("nickName"));
    }

    @Test
    public void emptyFieldIsNotSent() {
        Store.User user = user("13911120011", 0, "", false);
        user.sign = "老签名";
        SettingInfoActivity editor = editor("signature", user.sign);
        ((EditText) editor.findViewById(R.id.editText)).setText("");
        // With empty input the save must stop at a toast, keep the screen open and leave the old
        // signature on the server.
        click(editor, R.id.option);
        assertEquals("请输入修改的内容!", lastToast());
        assertFalse(editor.isFinishing());
        assertEquals("老签名", user.sign);
    }

    @Test
    public void positionIsPickedAndSaved() {
        Store.User user = user("13911120012", 0, "", false);
        MySettingJobActivity jobs = launch(MySettingJobActivity.class);
        RecyclerView cates = jobs.findViewById(R.id.left_recyclerView);
        RecyclerView positions = jobs.findViewById(R.id.right_recyclerView);
        // Positions come from the server, so the test waits for the first rows before picking.
        waitFor(() -> rows(positions) > 0);
        // Category row 1 and then its position row 1; in the seeded data that pair is 项目经理.
        click(row(cates, 1));
        click(row(positions, 1));
        waitFor(jobs::isFinishing);
        assertEquals("项目经理", user.position);
    }

    @Test
    public void positionIsHandedBackToTheResumeScreen() {
        user("13911120013", 0, "", false);
        // The job extra makes the screen hand the choice back as a result instead of saving it, as
        // the resume screen needs.
        MySettingJobActivity jobs = launch(MySettingJobActivity.class,
                intent(MySettingJobActivity.class).putExtra(MySettingJobActivity.job, ""));
        RecyclerView positions = jobs.findViewById(R.id.right_recyclerView);
        waitFor(() -> rows(positions) > 0);
        click(row(positions, 0));
        Intent result = shadowOf(jobs).getResultIntent();
        // A result code of 101, with the first position's name and its id 101 as extras.
        assertEquals(101, shadowOf(jobs).getResultCode());
        assertEquals("暖通设计师", result.getStringExtra("job"));
        assertEquals("101", result.getStringExtra("jobid"));
    }

    @Test
    public void cityIsPickedAndSaved() {
        Store.User user = user("13911120014", 0, "", false);
        MyLocationActivity location = launch(MyLocationActivity.class);
        RecyclerView cities = location.findViewById(R.id.one_recyclerView);
        RecyclerView districts = location.findViewById(R.id.two_recyclerView);
        // At first the city list has its first city selected, with 3 districts; selecting city 1
        // leaves 2 districts, and district 1 of those is 徐汇区.
        waitFor(() -> rows(districts) == 3);
        click(row(cities, 1));
        waitFor(() -> rows(districts) == 2);
        click(row(districts, 1));
        waitFor(location::isFinishing);
        assertEquals("徐汇区", user.city);
    }
}
