/*
 * Exposes a list of provinces to a wheel picker as strings: each position shows that province's
 * name, and the count is the list size.
 */
package com.garrovia.chat.common.base

import com.contrarywind.adapter.WheelAdapter
import com.garrovia.chat.common.net.entity.ProvinceBean

class ProvinceWheelAdapter(val list:List<ProvinceBean>):WheelAdapter<String>{
    override fun indexOf(item: String?): Int {
        return 0
    }

    override fun getItemsCount(): Int {
        return list.size
    }

    override fun getItem(index: Int): String {
        return list[index].name
    }

}
