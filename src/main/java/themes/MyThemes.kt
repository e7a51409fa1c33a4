package themes

/**
 * The app's theme set, handed to the repository as one shared instance.
 */
object MyThemes
