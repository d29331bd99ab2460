/*
 * Gives the render batch commands one place to issue their GLES20 calls: uniform writes, texture
 * and framebuffer binding, and the creation and deletion of textures. Boolean setters turn the
 * flag into 1 or 0 for glUniform1i, and the setters that take a program and a name look the
 * uniform up on every call. attachTextures and detachTextures work in pairs over the same texture
 * array, and createTexture uploads a Bitmap that deleteTexture later frees. Every call needs a
 * current GL context on the calling thread, and uniform writes land on whichever program
 * setIntState last made current.
 */
package app.factory

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils

/**
 * The GL calls the render batch commands make, written from those callers: each member forwards
 * its handle (a uniform location, a GL object name or a program) and values to android.opengl.GLES20.
 */
object GlCommands {
    /**
     * Both properties return the object itself, so callers that use either name share the single
     * object.
     */
    val instance: GlCommands get() = this
    val gl: GlCommands get() = this

    /**
     * GLSL ES 2.0 bool uniforms take their value through glUniform1i, so true is written as 1 and
     * false as 0.
     */
    fun setBoolFlagA(location: Int, flag: Boolean) = GLES20.glUniform1i(location, if (flag) 1 else 0)
    /**
     * The int is passed on unchanged, so any value reaches the uniform, not only 0 or 1.
     */
    fun setBoolFlagB(location: Int, value: Int) = GLES20.glUniform1i(location, value)
    fun setBoolFlagC(location: Int, flag: Boolean) = GLES20.glUniform1i(location, if (flag) 1 else 0)
    fun setBoolFlagD(location: Int, flag: Boolean) = GLES20.glUniform1i(location, if (flag) 1 else 0)
    fun setBoolFlagE(location: Int, flag: Boolean) = GLES20.glUniform1i(location, if (flag) 1 else 0)
    fun setBoolFlagF(location: Int, flag: Boolean) = GLES20.glUniform1i(location, if (flag) 1 else 0)
    fun setBoolFlagG(location: Int, flag: Boolean) = GLES20.glUniform1i(location, if (flag) 1 else 0)
    fun setBoolFlagH(location: Int, flag: Boolean) = GLES20.glUniform1i(location, if (flag) 1 else 0)
    fun setBoolFlagI(location: Int, flag: Boolean) = GLES20.glUniform1i(location, if (flag) 1 else 0)
    fun setBoolFlagJ(location: Int, flag: Boolean) = GLES20.glUniform1i(location, if (flag) 1 else 0)
    fun setBoolFlagK(location: Int, flag: Boolean) = GLES20.glUniform1i(location, if (flag) 1 else 0)
    fun setBoolFlagL(location: Int, flag: Boolean) = GLES20.glUniform1i(location, if (flag) 1 else 0)
    fun setBoolFlagM(location: Int, flag: Boolean) = GLES20.glUniform1i(location, if (flag) 1 else 0)

    fun setBooleanBitState(handle: Int, value: Int) = GLES20.glUniform1i(handle, value)
    /**
     * Here the handle is a GL capability such as GL_BLEND, which is switched on or off; no uniform
     * is written.
     */
    fun setBooleanEnable(handle: Int, flag: Boolean) = if (flag) GLES20.glEnable(handle) else GLES20.glDisable(handle)
    fun setBooleanFlag(handle: Int, flag: Boolean) = GLES20.glUniform1i(handle, if (flag) 1 else 0)
    fun setBooleanIntState(handle: Int, flag: Boolean) = GLES20.glUniform1i(handle, if (flag) 1 else 0)
    fun setBooleanMask(handle: Int, flag: Boolean) = GLES20.glUniform1i(handle, if (flag) 1 else 0)
    fun setBooleanStateValue(handle: Int, flag: Boolean) = GLES20.glUniform1i(handle, if (flag) 1 else 0)
    fun setBooleanSwitch(handle: Int, flag: Boolean) = GLES20.glUniform1i(handle, if (flag) 1 else 0)
    fun setBooleanToggle(handle: Int, flag: Boolean) = GLES20.glUniform1i(handle, if (flag) 1 else 0)

    /**
     * glUniform calls apply to the program currently in use, so setIntState(program) must come
     * before these setters.
     */
    fun setFloatA(location: Int, value: Float) = GLES20.glUniform1f(location, value)
    fun setFloatB(location: Int, value: Float) = GLES20.glUniform1f(location, value)
    fun setFloatC(location: Int, value: Float) = GLES20.glUniform1f(location, value)
    fun setFloatD(location: Int, value: Float) = GLES20.glUniform1f(location, value)
    fun setFloatE(location: Int, value: Float) = GLES20.glUniform1f(location, value)
    fun setFloatF(location: Int, value: Float) = GLES20.glUniform1f(location, value)
    fun setFloatG(location: Int, value: Float) = GLES20.glUniform1f(location, value)
    fun setFloatBlend(handle: Int, value: Float) = GLES20.glUniform1f(handle, value)
    fun setFloatState(handle: Int, value: Float) = GLES20.glUniform1f(handle, value)
    fun setIntFloatState(handle: Int, value: Float) = GLES20.glUniform1f(handle, value)
    fun setIntA(location: Int, value: Int) = GLES20.glUniform1i(location, value)
    /**
     * The first argument is the uniform location of a vec2.
     */
    fun setFloatPair(index: Int, x: Float, y: Float) = GLES20.glUniform2f(index, x, y)

    /** The location is a program here; the name picks its uniform. */
    fun setFloatParamA(program: Int, name: String, value: Float) =
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, name), value)
    /**
     * If the program has no uniform with that name, the lookup returns -1 and GL ignores the write
     * without an error.
     */
    fun setFloatParamB(program: Int, name: String, value: Float) =
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, name), value)
    fun setFloatParamC(program: Int, name: String, value: Float) =
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, name), value)

    /**
     * The count is the array length, so a 3-element array fills elements 0 to 2 of the uniform
     * array that starts at the handle.
     */
    fun setFloatArray(handle: Int, values: FloatArray) = GLES20.glUniform1fv(handle, values.size, values, 0)
    fun setFloatArrayA(location: Int, values: FloatArray) = GLES20.glUniform1fv(location, values.size, values, 0)
    fun setFloatArrayB(location: Int, values: FloatArray) = GLES20.glUniform1fv(location, values.size, values, 0)
    fun bindIntArray(handle: Int, values: IntArray) = GLES20.glUniform1iv(handle, values.size, values, 0)
    fun setIntArray(handle: Int, values: IntArray) = GLES20.glUniform1iv(handle, values.size, values, 0)
    fun setIntArrayValues(handle: Int, values: IntArray) = GLES20.glUniform1iv(handle, values.size, values, 0)

    fun setVec3(location: Int, x: Float, y: Float, z: Float) = GLES20.glUniform3f(location, x, y, z)
    /**
     * Writes an ivec4 whose components are left, top, right and bottom, in that order.
     */
    fun setRect(handle: Int, left: Int, top: Int, right: Int, bottom: Int) = GLES20.glUniform4i(handle, left, top, right, bottom)
    fun setColorRange(program: Int, name: String, a: Int, b: Int, c: Int) =
        GLES20.glUniform3i(GLES20.glGetUniformLocation(program, name), a, b, c)

    /** Handle-only calls: the handle is the GL object (texture, renderbuffer, program, framebuffer). */
    fun setColorInt(texture: Int) =
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0)
    /**
     * Both attachment calls act on the framebuffer that is currently bound, so
     * setViewport(framebuffer) has to run first.
     */
    fun setDepthInt(renderbuffer: Int) =
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, renderbuffer)
    fun setIntState(program: Int) = GLES20.glUseProgram(program)
    fun setIntStateOnly(texture: Int) = GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
    /**
     * Always writes 0, which points a sampler at texture unit 0.
     */
    fun setSingleInt(location: Int) = GLES20.glUniform1i(location, 0)
    /**
     * Passing 0 binds the default framebuffer again.
     */
    fun setViewport(framebuffer: Int) = GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
    fun resetIntState(index: Int) = GLES20.glDisableVertexAttribArray(index)
    fun resetState(cap: Int) = GLES20.glDisable(cap)

    /** Binds the textures to the units 0..n-1 and points the sampler array at the location to them. */
    fun attachTextures(location: Int, textures: IntArray) {
        // The unit follows the array index: textures [7, 9] go to GL_TEXTURE0 and GL_TEXTURE1, and
        // GL_TEXTURE1 is still active afterwards.
        textures.forEachIndexed { unit, texture ->
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        }
        // The sampler array receives unit numbers, not texture names, so for two textures it gets
        // [0, 1].
        GLES20.glUniform1iv(location, textures.size, IntArray(textures.size) { it }, 0)
    }
    fun attachTexturesAlt(location: Int, textures: IntArray) = attachTextures(location, textures)
    /** Unbinds the units that attachTextures bound for these textures. */
    fun detachTextures(location: Int, textures: IntArray) = textures.indices.forEach { unit ->
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit)
        // Binding 0 empties each unit, and the last unit stays active when the loop ends.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
    }
    fun detachTexturesAlt(location: Int, textures: IntArray) = detachTextures(location, textures)

    /** A new 2D texture holding the picture (the render batches' resources); 0 if GL made none. */
    fun createTexture(bitmap: Bitmap): Int {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        // GL never hands out 0 as a texture name, so 0 here means generation failed.
        if (ids[0] == 0) return 0
        // Binding on the active unit replaces any texture that unit held before.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0])
        // A linear min filter needs no mipmaps, and clamp-to-edge wrapping allows textures whose
        // sides are not powers of two in ES 2.0, so the texture is complete as soon as it is
        // uploaded.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        // Takes the format and size from the bitmap and uploads it as level 0 with no border.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        // The new texture stays bound to the active unit after return.
        return ids[0]
    }
    /**
     * GL ignores a name of 0 here, so deleting the 0 that createTexture returns on failure does
     * nothing.
     */
    fun deleteTexture(texture: Int) = GLES20.glDeleteTextures(1, intArrayOf(texture), 0)
}
