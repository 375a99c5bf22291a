/*
 * Uses reflection over R's nested classes to check that every int id resolves back to the type and
 * entry name it is declared under. It also checks that the manifest label resolves to app_name.
 */
package com.zallezo.sos;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesTheResourceOfItsTypeAndName() throws Exception {
        Resources resources = app.getResources();
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            // Styleable holds int[] arrays and array indices rather than resource ids, so its
            // fields are skipped.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // For example, field app_name in class string must resolve to "string/app_name".
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
                count++;
            }
        }
        // The total over all classes is pinned, so adding or removing any resource means updating
        // this number.
        assertEquals(330, count);
    }

    @Test
    public void manifestLabelIsAppName() {
        assertEquals(app.getString(R.string.app_name),
                app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    }
}
