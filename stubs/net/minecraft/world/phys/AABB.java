// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

public class AABB {
	public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

	/**
	 * Stores corners as given, while Minecraft's AABB orders them so each minimum is below its
	 * maximum.
	 */
	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		f_82288_ = x1; f_82289_ = y1; f_82290_ = z1;
		f_82291_ = x2; f_82292_ = y2; f_82293_ = z2;
	}

	public AABB(Vec3 a, Vec3 b) { this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_); }
	public double min(int axis) { return axis == 0 ? f_82288_ : axis == 1 ? f_82289_ : f_82290_; }
	public double max(int axis) { return axis == 0 ? f_82291_ : axis == 1 ? f_82292_ : f_82293_; }
	public AABB m_82386_(double x, double y, double z) { return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z); }
	public AABB m_82383_(Vec3 v) { return m_82386_(v.f_82479_, v.f_82480_, v.f_82481_); }
	public AABB m_82377_(double x, double y, double z) { return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z); }
	public AABB m_82400_(double d) { return m_82377_(d, d, d); }
	public AABB m_82406_(double d) { return m_82400_(-d); }

	public AABB m_82369_(Vec3 v) {
		return new AABB(f_82288_ + Math.min(0.0, v.f_82479_), f_82289_ + Math.min(0.0, v.f_82480_), f_82290_ + Math.min(0.0, v.f_82481_),
				f_82291_ + Math.max(0.0, v.f_82479_), f_82292_ + Math.max(0.0, v.f_82480_), f_82293_ + Math.max(0.0, v.f_82481_));
	}

	public boolean m_82381_(AABB o) {
		return f_82288_ < o.f_82291_ && f_82291_ > o.f_82288_ && f_82289_ < o.f_82292_ && f_82292_ > o.f_82289_
				&& f_82290_ < o.f_82293_ && f_82293_ > o.f_82290_;
	}
}
