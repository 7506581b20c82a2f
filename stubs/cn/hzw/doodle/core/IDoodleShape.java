// Stand-in for the Doodle library's IDoodleShape: the form a pen's stroke takes.
package cn.hzw.doodle.core;

public interface IDoodleShape {
}
