/*
 * Picasso bitmap transformations: each draws its effect onto a new ARGB_8888 bitmap, recycles the
 * source it was handed and returns the new bitmap, while key gives each effect its own identity in
 * Picasso's cache.
 */
package com.ixbetro.xproject.utils.view

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops the image to a centered circle
 */
class CircleTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // Centers the square crop: a 300x200 source gives size 200 and offsets (50, 0).
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        // createBitmap can return the source itself when the crop covers all of it; recycling it
        // then would also destroy squared.
        if (squared != source) source.recycle()
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The shader paints squared's pixels inside the circle, with the corners left
            // transparent.
            shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        // squared is no longer needed once drawn into result.
        squared.recycle()
        return result
    }

    override fun key() = "circle"
}

/**
 * Turns the image gray
 */
class GrayscaleTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            // Saturation 0 turns each pixel into its gray luminance while keeping alpha.
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        }
        Canvas(result).drawBitmap(source, 0f, 0f, paint)
        source.recycle()
        return result
    }

    override fun key() = "grayscale"
}
