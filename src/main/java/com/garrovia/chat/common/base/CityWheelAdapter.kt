/*
 * Feeds a list of cities to a wheel picker, showing each city's name by position, with the item
 * count taken from the list size.
 */
package com.garrovia.chat.common.base

import com.contrarywind.adapter.WheelAdapter
import com.garrovia.chat.common.net.entity.CityBean

class CityWheelAdapter(val list:List<CityBean>):WheelAdapter<String>{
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
