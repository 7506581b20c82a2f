/*
 * Lets each render storage area create and delete its own directory.
 */
package com.qualcomm.directoffice.render.file

interface IRenderFile {
    fun createFileDirectory(): String
    fun deleteFileDirectory(): Boolean
}
