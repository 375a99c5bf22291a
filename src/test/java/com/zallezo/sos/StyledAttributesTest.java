/*
 * Checks that the R.styleable constants agree with each other and with R.attr, then reads sample
 * attribute sets through obtainStyledAttributes. Every int field named Array_attr must hold an
 * index into the int[] field Array, and the value at that position must equal the id of
 * R.attr.attr. A count of matches ensures no index field was left without an array. The second
 * test builds attribute sets and reads string, enum and float values back by their index
 * constants.
 */
package com.zallezo.sos;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StyledAttributesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIndexPointsAtItsAttrInItsArray() throws Exception {
        Field[] fields = R.styleable.class.getFields();
        int matched = 0;
        for (Field array : fields) {
            // int[] fields are attribute arrays; plain int fields are indices into them.
            if (array.getType() != int[].class) {
                continue;
            }
            int[] attrs = (int[]) array.get(null);
            // For example, array MapAttrs with index MapAttrs_cameraZoom yields the attr name
            // "cameraZoom".
            String prefix = array.getName() + "_";
            for (Field index : fields) {
                if (index.getType() == int.class && index.getName().startsWith(prefix)) {
                    String attr = index.getName().substring(prefix.length());
                    // An attr name missing from R.attr makes getField throw, and an index past the
                    // array's end throws too; either fails the test.
                    assertEquals(index.getName(), R.attr.class.getField(attr).getInt(null), attrs[index.getInt(null)]);
                    matched++;
                }
            }
        }
        // Every int field must have been matched, so an index whose name fits no array leaves the
        // count short.
        assertEquals(Arrays.stream(fields).filter(f -> f.getType() == int.class).count(), matched);
    }

    @Test
    public void readsDeclaredAttributesFromAnAttributeSet() {
        AttributeSet login = Robolectric.buildAttributeSet().addAttribute(R.attr.login_text, "Log in").build();
        // The TypedArray holds values in the order of the styleable array and is read by its index
        // constants.
        TypedArray a = context.obtainStyledAttributes(login, R.styleable.com_facebook_login_view);
        assertEquals("Log in", a.getString(R.styleable.com_facebook_login_view_login_text));
        // After recycle the TypedArray must not be used, so a is reassigned before the next read.
        a.recycle();

        AttributeSet map = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mapType, "satellite")
                .addAttribute(R.attr.cameraZoom, "12.5")
                .build();
        a = context.obtainStyledAttributes(map, R.styleable.MapAttrs);
        // The enum name "satellite" is resolved to its declared integer, expected to be 2; the -1
        // default would show up if the attribute were missing.
        assertEquals(2, a.getInt(R.styleable.MapAttrs_mapType, -1));
        // A zero delta demands an exact match, which holds because 12.5 is exactly representable
        // as a float.
        assertEquals(12.5f, a.getFloat(R.styleable.MapAttrs_cameraZoom, 0f), 0f);
        a.recycle();
    }
}
