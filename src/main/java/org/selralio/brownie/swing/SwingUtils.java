/*
 * Holds static Swing helpers; showComponent puts a component in a JDialog owned by the parent's
 * window and gives WindowContent components hooks around showing and hiding.
 */
package org.selralio.brownie.swing;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.selralio.brownie.swing.content.WindowContent;

/**
 * Swingに関する有用なメソッドを定義します。
 */
public class SwingUtils {

    /**
     * コンポーネントを親のウィンドウが持つダイアログに載せて、親の上に表示する。
     * モーダルの場合は、ダイアログが閉じられるまで戻らない。
     * コンポーネントが{@link WindowContent}の場合は、表示・非表示の前後に通知する。
     */
    public static void showComponent(Component component, Component parent,
            int width, int height, String title, boolean modal) {
        // A parent that is itself a window owns the dialog directly; otherwise the window that
        // contains the parent does.
        Window owner = parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent);
        final WindowContent content = component instanceof WindowContent ? (WindowContent) component : null;
        JDialog dialog = new JDialog(owner, title,
                modal ? Dialog.ModalityType.APPLICATION_MODAL : Dialog.ModalityType.MODELESS) {
            public void setVisible(boolean b) {
                // 閉じるボタンもsetVisible(false)を通る
                boolean hiding = !b && isVisible();
                if (hiding && content != null) content.beforeHide();
                super.setVisible(b);
                if (hiding) {
                    if (content != null) content.afterHide();
                    // Disposing after each hide frees the dialog, which is never reused; every
                    // call builds a new one.
                    dispose();
                }
            }
        };
        dialog.addWindowListener(new WindowAdapter() {
            // windowOpened fires once, on the first showing, so afterShow runs after the dialog is
            // on screen.
            public void windowOpened(WindowEvent e) {
                if (content != null) content.afterShow();
            }
        });
        dialog.getContentPane().add(component);
        dialog.setSize(width, height);
        dialog.setLocationRelativeTo(parent);
        // beforeShow has to run before setVisible(true), because for a modal dialog that call
        // returns only after the dialog is hidden.
        if (content != null) content.beforeShow();
        dialog.setVisible(true);
    }
}
