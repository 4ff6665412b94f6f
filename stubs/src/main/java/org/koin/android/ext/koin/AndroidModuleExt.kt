// Stand-in for Koin 1.0's org.koin.android.ext.koin (not served by any registry here): the Application
// that startKoin() declared, for use inside module { ... }.
package org.koin.android.ext.koin

import android.app.Application
import org.koin.dsl.context.ModuleDefinition

fun ModuleDefinition.androidApplication(): Application = get()
