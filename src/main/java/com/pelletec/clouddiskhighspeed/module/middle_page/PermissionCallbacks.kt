/*
 * Callbacks for the result of the middle page's add sheet permission request. A refusal reuses the
 * home page's callback type through aliases. Each granted callback closes the sheet held in its
 * ref, then starts the fragment's action.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import com.pelletec.clouddiskhighspeed.module.home_page.PickFilePermissionDeniedCallback
import com.rainy.dialog.buttom.CommonBottomDialog
import kotlin.jvm.internal.Ref

/** The add sheet's permission was refused: the home page's toast on that sheet. */
typealias AddFolderPermissionDeniedCallback = PickFilePermissionDeniedCallback
typealias AddImagePermissionDeniedCallback = PickFilePermissionDeniedCallback

/** Granted: closes the add sheet held by [ref] and asks for the new folder's name. */
class AddFolderPermissionGrantedCallback(
    private val fragment: MiddlePageFragment,
    private val ref: Ref.ObjectRef<CommonBottomDialog<*>?>
) : () -> Unit {
    override fun invoke() {
        // The ref is read when the callback runs, so a sheet stored after this callback was built
        // is still closed; a null element skips the dismiss.
        ref.element?.dismiss()
        fragment.addFolder()
    }
}

/** Granted: closes the add sheet held by [ref] and opens the picker. */
class AddImagePermissionGrantedCallback(
    private val fragment: MiddlePageFragment,
    private val ref: Ref.ObjectRef<CommonBottomDialog<*>?>
) : () -> Unit {
    override fun invoke() {
        ref.element?.dismiss()
        fragment.addImage()
    }
}
