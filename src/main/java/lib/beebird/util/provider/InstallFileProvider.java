/*
 * Subclasses FileProvider unchanged, so it inherits all of FileProvider's file-sharing behavior.
 */
package lib.beebird.util.provider;

import androidx.core.content.FileProvider;

public class InstallFileProvider extends FileProvider{
}
