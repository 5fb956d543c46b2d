/*
 * Callback for choosing an Excel sheet by index. Choosing index 0 first copies the room's current
 * whiteboard ID onto the holder, then every choice is forwarded with the model's file name.
 */
package im.zego.goclass.widget

import im.zego.goclass.sdk.ZegoRoomService
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel

internal class SelectExcelSheetLambda(
    private val roomService: ZegoRoomService,
    private val model: ZegoWhiteboardViewModel,
    private val holder: ZegoWhiteboardViewHolder,
    private val selectResult: (index: Int, excelName: String) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index == 0) {
            holder.currentWhiteboardID = roomService.getCurrentWhiteboardID()
        }
        selectResult(index, model.fileInfo.fileName)
    }
}
