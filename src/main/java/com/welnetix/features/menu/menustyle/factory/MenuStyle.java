package com.welnetix.features.menu.menustyle.factory;

import android.support.v4.app.Fragment;

import com.velvedex.navigation.ComponentConfig;

/**
 * <h1>MenuStyle</h1>
 *
 * Một Interface pattern Factory cho việc lọc ra Fragment được chỉ định từ
 * styleType. Mỗi Item sẽ implement class này để được load ra Fragment
 * tương ứng.
 */
public interface MenuStyle {
    /**
     * Create Fragment from Page Config
     *
     * @param values ComponentConfig
     * @return Fragment
     */
    Fragment createFragment(ComponentConfig values);
}
