package com.brimerio.android.demo.list_fragment

class DemoListEntity {
    var title="我是标题"

    /**
     * Mutates and returns this same instance, so calling it again overwrites the title set by the
     * earlier call.
     */
    fun getEntity(number: Int): DemoListEntity {
        title="我是标题 == $number"
        return this
    }
}
