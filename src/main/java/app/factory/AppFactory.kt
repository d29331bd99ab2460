package app.factory

import app.feature.GlFeatureConfig
import app.features.FeaturesUpdater
import app.slim2.SlimFeature
import feature.init.FeatureInitializer
import processing.MakeupEngine

/**
 * Hands the beauty controls their features (FaceUnity's controller bridge, own code): one of each
 * per process, shared by every control of its kind; a makeup control gets an engine of its own.
 */
object AppFactory {
    @get:JvmName("instanceProperty")
    val instance: AppFactory get() = this

    fun instance(): AppFactory = this

    fun getInstance(): AppFactory = this

    private val slim by lazy { SlimFeature() }
    private val featureInitializer by lazy { FeatureInitializer() }
    private val featuresUpdater by lazy { FeaturesUpdater() }
    private val glFeatureConfig by lazy { GlFeatureConfig() }

    /** The render layer's batch runner and texture cache, render context 0. */
    val animationBridge: app.render.batch.AnimationBridge by lazy { app.render.batch.AnimationBridge(0) }

    fun getSlimConfig(): SlimFeature = slim

    fun featureInitializer(): FeatureInitializer = featureInitializer

    fun featuresUpdater(): FeaturesUpdater = featuresUpdater

    fun glFeatureConfig(): GlFeatureConfig = glFeatureConfig

    fun createEngine(): MakeupEngine = MakeupEngine()
}
