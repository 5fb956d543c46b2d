// Stand-in for brucetoo ListVideoPlay (com.brucetoo.listvideoplay), not served: what item a player serves.
package com.brucetoo.listvideoplay.videomanage.meta;

public interface MetaData {
}
