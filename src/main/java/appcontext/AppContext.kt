package appcontext

/** The app's context, under the name the modules' dependencies take it by. */
typealias AppContext = android.content.Context
