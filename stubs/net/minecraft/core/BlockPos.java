// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public class BlockPos {
    protected int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public BlockPos relative(Direction d, int n) { return new BlockPos(x + d.x * n, y + d.y * n, z + d.z * n); }
    public BlockPos above(int n) { return relative(Direction.UP, n); }
    public BlockPos above() { return above(1); }
    public BlockPos below() { return above(-1); }
    /**
     * Always copies, where Minecraft's BlockPos returns itself and only MutableBlockPos copies.
     */
    public BlockPos immutable() { return new BlockPos(x, y, z); }
    @Override
    public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
    @Override
    public int hashCode() { return (x * 31 + y) * 31 + z; }
    @Override
    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { this(0, 0, 0); }
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
        public MutableBlockPos set(BlockPos p) { return move(p.x - x, p.y - y, p.z - z); }
        public MutableBlockPos move(Direction d, int n) { return move(d.x * n, d.y * n, d.z * n); }

        public MutableBlockPos move(int dx, int dy, int dz) {
            x += dx;
            y += dy;
            z += dz;
            return this;
        }
    }
}
