/*
 * Checks the generated data-binding mapper under Robolectric. Every layout key it lists must
 * inflate to its matching binding class, with each public field set. Layout keys and BR ids must
 * resolve through a MergedDataBinderMapper. getDataBinder must turn away roots that lack the
 * expected tag. All three tests share one mapper instance and the application context, and none
 * depends on another having run.
 */
package com.pelletec.clouddiskhighspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingMapperTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

  @Test
  public void inflatesEveryLayoutToItsBindingWithItsViews() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(app);
    // The key count pins the set of bound layouts, so adding or dropping a binding layout changes
    // this number.
    assertEquals(39, DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.size());
    for (Map.Entry<String, Integer> e : DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.entrySet()) {
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, e.getValue(), null, false);
      StringBuilder name = new StringBuilder();
      // A key such as "layout/fragment_vip_0" loses its first 7 characters ("layout/") and last 2
      // ("_0"), leaving "fragment_vip". Each underscore part is then capitalised, giving
      // FragmentVip, so the expected class is ...databinding.FragmentVipBindingImpl.
      for (String part : e.getKey().substring(7, e.getKey().length() - 2).split("_")) {
        name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
      assertEquals(getClass().getPackage().getName() + ".databinding." + name + "BindingImpl",
          binding.getClass().getName());
      // getBinding on the root returning this same instance shows that inflation attached the
      // binding to its root view.
      assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
      // The public fields are read from the superclass of the Impl class, and each must be
      // non-null after inflation; the failure message names the layout key and the field.
      for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
        if (Modifier.isPublic(f.getModifiers())) {
          assertNotNull(e.getKey() + " " + f.getName(), f.get(binding));
        }
      }
    }
    // A layout outside the key map inflates to null rather than throwing.
    assertNull(DataBindingUtil.inflate(inflater, R.layout.grid_item_diskfile, null, false));
  }

  @Test
  public void layoutIdsAndBindingNamesResolveThroughTheMergedMapper() {
    MergedDataBinderMapper merged = new MergedDataBinderMapper();
    merged.addMapper(mapper);
    // Only the "_0" tag form maps to a layout id; any other suffix, or a null key, gives 0.
    assertEquals(R.layout.fragment_vip, merged.getLayoutId("layout/fragment_vip_0"));
    assertEquals(0, merged.getLayoutId("layout/fragment_vip_1"));
    assertEquals(0, mapper.getLayoutId(null));
    // BR id 13 resolves to "viewModel" through the merged mapper, id 0 resolves to "_all", and id
    // 14 has no name, so null comes back.
    assertEquals("viewModel", merged.convertBrIdToString(13));
    assertEquals("_all", mapper.convertBrIdToString(0));
    assertNull(mapper.convertBrIdToString(14));
  }

  @Test
  public void rootWithoutTagOrWithWrongTagIsRejected() {
    View root = new LinearLayout(app);
    // item_file_list gives null even though the root has no tag, so an unmapped layout is turned
    // away before any tag check.
    assertNull(mapper.getDataBinder(null, root, R.layout.item_file_list));
    assertEquals("view must have a tag", assertThrows(RuntimeException.class,
        () -> mapper.getDataBinder(null, root, R.layout.item_test)).getMessage());
    // With a tag for a different layout, the exception message names the expected layout and the
    // tag actually received.
    root.setTag("layout/item_good_0");
    assertEquals("The tag for item_test is invalid. Received: layout/item_good_0",
        assertThrows(IllegalArgumentException.class,
            () -> mapper.getDataBinder(null, root, R.layout.item_test)).getMessage());
  }
}
