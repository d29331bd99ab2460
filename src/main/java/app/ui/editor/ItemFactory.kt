/*
 * Acts as a factory function that returns a new EditUserRepository on each call.
 */
package app.ui.editor

import model.EditUserRepository

object ItemFactory:()-> EditUserRepository{
    override fun invoke(): EditUserRepository {return EditUserRepository()}
}
