package cn.norletor.game.view.decoration;

/**
 * The player head list of a live room: the same gap between neighbouring items as
 * {@link PaddingItemDecoration}.
 */
public class Padding3ItemDecoration extends PaddingItemDecoration {

    public Padding3ItemDecoration(int padding) {
        super(padding);
    }
}
