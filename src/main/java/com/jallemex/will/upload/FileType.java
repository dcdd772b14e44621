/*
 * File categories an upload request can carry.
 */
package com.jallemex.will.upload;

public enum FileType {
    avatar, cover, image, video, audio
}
