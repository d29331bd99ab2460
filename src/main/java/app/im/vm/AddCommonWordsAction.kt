/*
 * A no-argument callback object that navigates to the "/add/commonWords" route whenever it is
 * invoked.
 */
package app.im.vm

import app.route.Navigator

object AddCommonWordsAction : () -> Unit {
    override fun invoke() {
        Navigator.navigate("/add/commonWords")
    }
}
