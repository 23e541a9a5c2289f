package model2

import java.util.ArrayList

/**
 * Episodes are typed Any, so readers must check each element's type before use.
 */
data class Season(val number: Int, val name: String, val episodes: ArrayList<Any>)
